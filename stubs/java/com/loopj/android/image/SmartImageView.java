/*
 * Stand-in for the SmartImageView of the android-smart-image-view library, which no package
 * registry serves: a plain ImageView with the constructors that layout inflation needs. The app
 * loads its images through ImageLoaderManager.
 */
package com.loopj.android.image;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SmartImageView extends ImageView {

    public SmartImageView(Context context) {
        super(context);
    }

    public SmartImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
