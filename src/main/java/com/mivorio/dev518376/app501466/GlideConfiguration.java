package com.mivorio.dev518376.app501466;

import com.bumptech.glide.f_2;
import com.bumptech.glide.load.DecodeFormat;

/**
 * Configures Glide to decode bitmaps as ARGB_8888.
 */
public class GlideConfiguration implements com.bumptech.glide.d.a_2 {
    @Override
    public final void a(f_2 builder) {
        // ARGB_8888 uses 4 bytes per pixel, so 1080×1920 takes about 8.3 MB.
        builder.g = DecodeFormat.PREFER_ARGB_8888;
    }
}
