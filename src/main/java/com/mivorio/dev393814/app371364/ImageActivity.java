package com.mivorio.dev393814.app371364;

public final class ImageActivity {
    static final String EXTRA_URL = "url";
    static final String EXTRA_TITLE = "title";
}
