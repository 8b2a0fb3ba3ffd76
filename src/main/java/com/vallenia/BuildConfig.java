package com.vallenia;

/** Build constants the code reads; ABOUT is the logo shown on the About screen. */
public final class BuildConfig {
    public static final int ABOUT = R.drawable.image_list_pdf;
}
