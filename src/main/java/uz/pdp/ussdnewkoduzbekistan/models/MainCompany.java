/*
 * Holds the display data for one company entry: an id, a name, an int image value, a Drawable, two
 * color ints and an original name. All fields are public and there are no setters, so values come
 * from the constructor or from direct field writes.
 */
package uz.pdp.ussdnewkoduzbekistan.models;

import android.graphics.drawable.Drawable;

public class MainCompany {
    public int id;
    public String name;
    public int companyImage;
    /**
     * Despite its name this holds a Drawable, not a color int; textColor and color are the int
     * values.
     */
    public Drawable companyColor;
    public int textColor;
    public String originalName;
    public int color;

    public MainCompany(int id, String name, int companyImage, Drawable companyColor, int textColor, String originalName, int color) {
        this.id = id;
        this.name = name;
        this.companyImage = companyImage;
        this.companyColor = companyColor;
        this.textColor = textColor;
        this.originalName = originalName;
        this.color = color;
    }

    public MainCompany() {
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getTextColor() {
        return textColor;
    }



    public int getCompanyImage() {
        return companyImage;
    }

    public Drawable getCompanyColor() {
        return companyColor;
    }

    public String getOriginalName() {return originalName;}

    public int getColor() {return color;}
}
