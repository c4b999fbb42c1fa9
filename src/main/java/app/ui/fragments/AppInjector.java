/*
 * Implements Injector by keeping the OperatorHomeFragment given to its constructor.
 */
package app.ui.fragments;

import app.listeners.Injector;

public final class AppInjector implements Injector {
  private final OperatorHomeFragment module;


  public AppInjector(OperatorHomeFragment fragment) {
    this.module = fragment;
  }



}
