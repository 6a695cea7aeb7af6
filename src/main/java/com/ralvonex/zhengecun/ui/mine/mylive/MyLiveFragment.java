/*
 * Lists the user's own lives, shown as a title line with the start time below it, through the base
 * list fragment's hooks.
 */
package com.ralvonex.zhengecun.ui.mine.mylive;

import java.util.List;

import retrofit2.Call;
import unnamed.AnchorLivesData;
import unnamed.ApiClient;
import unnamed.ApiResponse;
import unnamed.MineListFragment;

/** The user's own lives as an anchor (village/anchor_lives). */
public class MyLiveFragment extends MineListFragment<AnchorLivesData, AnchorLivesData.Item> {

    @Override
    public String title() { return "我的直播"; }

    @Override
    public Call<ApiResponse<AnchorLivesData>> request() {
        return ApiClient.getInstance().getAnchorLives();
    }

    @Override
    public List<AnchorLivesData.Item> rows(AnchorLivesData data) { return data.data; }

    @Override
    public String name(AnchorLivesData.Item row) { return row.title; }

    /**
     * The start time string is shown exactly as received, with no formatting.
     */
    @Override
    public String detail(AnchorLivesData.Item row) { return row.start_time; }
}
