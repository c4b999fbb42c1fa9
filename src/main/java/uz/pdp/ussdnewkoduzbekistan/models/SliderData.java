package uz.pdp.ussdnewkoduzbekistan.models;

import android.graphics.drawable.Drawable;

/**
 * One page of the operator slider: the operator id, its company key, logo resource, theme colour
 * and top image.
 */
public class SliderData {
    public int id;
    public String company;
    public int img;
    public int color;
    public Drawable drawable;

    public SliderData(int id, String company, int img, int color, Drawable drawable) {
        this.id = id;
        this.company = company;
        this.img = img;
        this.color = color;
        this.drawable = drawable;
    }

    public int getId() {
        return id;
    }

    public String getCompany() {
        return company;
    }

    public int getImg() {
        return img;
    }

    public int getColor() {
        return color;
    }

    public Drawable getDrawable() {
        return drawable;
    }
}
