package com.cydeno.newfreeskits;

/** The binding variable ids, as the data-binding compiler numbers them. */
public class BR {
    public static final int _all = 0;
    public static final int onClickListener = 10;
    public static final int onItemClickListener = 20;
    public static final int page = 21;
    public static final int viewModel = 28;
}
