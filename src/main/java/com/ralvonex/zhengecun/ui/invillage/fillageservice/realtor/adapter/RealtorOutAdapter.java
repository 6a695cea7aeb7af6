package com.ralvonex.zhengecun.ui.invillage.fillageservice.realtor.adapter;

/** The owner's rooms taken off offer, under those on offer; a tap opens the room's own page. */
public class RealtorOutAdapter extends RealtorSearchAdapter {

    public RealtorOutAdapter() {
        // Rows from this adapter always open as the owner's own room.
        super(true);
    }
}
