package com.ralvonex.zhengecun.ui.invillage.fillageservice.realtor;

import unnamed.ImageGridAdapter;

/** Hands a tap on the picture grid on as the grid's action: the tapped place (-1: the add cell). */
public class ItemClickDispatcher {

    public static void dispatch(ImageGridAdapter.OnGridItemClickListener listener, int source, int position) {
        // The source and position are passed on unchanged, and the listener must not be null.
        listener.onImageAction(source, position);
    }
}
