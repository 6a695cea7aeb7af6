/*
 * Shows a bottom-anchored popup where the user picks a region level by level, starting from the
 * top level and going down into deeper levels, then reports the chosen names and ids to a
 * listener. Each click on a list stores that level's name and id and requests the child list, and
 * the asynchronous reply decides which lists and the tab layout are visible. The `selectType`
 * chosen at construction decides where the chain stops. It can stop at the street level, at a
 * village list from a separate request, or at a fifth region level checked against a village
 * status request. The popup also adds a dim mask to the activity's decor view when shown and
 * removes it when dismissed.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.ralvonex.zhengecun.R;

/**
 * Acts as the click listener for its own confirm button and for the three adapter kinds. All of
 * them write into the shared name and id fields below.
 */
public class AddressPickerPopup extends PopupWindow implements
        PopupWindow.OnDismissListener,
        RegionAdapter.OnItemClickListener,
        View.OnClickListener,
        TownAdapter.OnItemClickListener,
        VillageAdapter3.OnItemClickListener {

    /**
     * The confirm button reports whatever has been picked so far, without checking that each level
     * has been chosen.
     */
    public final TextView confirmButton;
    public final RecyclerView provinceList;
    public final RecyclerView cityList;
    public final RecyclerView districtList;
    public final RecyclerView streetList;
    public final RecyclerView wardList;
    public final RecyclerView townList;
    public final RecyclerView villageList;
    public final LinearLayout tabLayout;
    /**
     * Level numbers 1 to 5 are given to the adapters in order, and the region-click handler uses
     * that number to tell which list was tapped.
     */
    public RegionAdapter provinceAdapter, cityAdapter, districtAdapter, streetAdapter, wardAdapter;
    public TownAdapter townAdapter;
    public VillageAdapter3 villageAdapter;
    /**
     * Names start empty so that a level never picked adds nothing to the joined address. Ids start
     * null. Picking a higher level again does not reset deeper names or ids, so they keep their
     * earlier values until those levels are picked again.
     */
    public String provinceName = "", provinceId, cityName = "", cityId, districtName = "", districtId, streetName = "", streetId, villageName = "", villageId, fullAddress = "";
    public Activity activity;
    /**
     * Decides where selection ends. With 4 it ends at the street level, and with 3 it goes to the
     * unassigned-village list. With 5 or any other value it loads a fifth region level. Only 1, 2,
     * 3 and 5 produce a result from the status check.
     */
    public int selectType;
    /**
     * Must be set through setCallback before the user confirms, selects a final item or dismisses,
     * because every reporting path calls it without a null check.
     */
    public AddressSelectionListener callback;
    /**
     * Both fade over 400 ms and are used only on the mask, not on the popup window.
     */
    public Animation showAnimation, hideAnimation;
    /**
     * Lives outside the popup window, attached to the activity's decor view, so it dims the screen
     * behind the popup.
     */
    public FrameLayout maskLayout;

    /**
     * Builds the views, wires one adapter per list, and immediately requests the top-level regions
     * under parent id "0" as level 1. The popup has to be shown with show(View) so the mask
     * appears as well.
     */
    public AddressPickerPopup(Activity activity, int selectType) {
        this.activity = activity;
        this.selectType = selectType;
        maskLayout = new FrameLayout(activity);
        // The leading 66 is the alpha byte, so the mask is a partly transparent black.
        maskLayout.setBackgroundColor(Color.parseColor("#66000000"));
        setFocusable(true);
        setAnimationStyle(2131886885);

        // A transparent background lets the inflated layout draw its own background. Together with
        // setFocusable(true), a non-null background is what lets a PopupWindow dismiss on outside
        // touches and the back key.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        showAnimation = new AlphaAnimation(0, 1);
        showAnimation.setDuration(400);

        hideAnimation = new AlphaAnimation(1, 0);
        hideAnimation.setDuration(400);

        // Every kind of dismissal, including cancel and outside touch, goes through onDismiss,
        // which removes the mask and notifies the callback.
        setOnDismissListener(this);

        View view = LayoutInflater.from(activity).inflate(2131493453, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView cancelButton = view.findViewById(R.id.tv_cancel);
        confirmButton = view.findViewById(R.id.tv_confirm);
        provinceList = view.findViewById(R.id.province_list);
        cityList = view.findViewById(R.id.city_list);
        districtList = view.findViewById(R.id.district_list);
        streetList = view.findViewById(R.id.street_list);
        wardList = view.findViewById(R.id.ward_list);
        townList = view.findViewById(R.id.town_list);
        villageList = view.findViewById(R.id.village_list);
        tabLayout = view.findViewById(R.id.tab_layout);
        // Cancel only dismisses. The callback then hears onDismissed, but not onAddressSelected.
        cancelButton.setOnClickListener(v -> dismiss());
        confirmButton.setOnClickListener(this);

        // The second argument is the level number passed back in onRegionItemClick, so these
        // numbers must stay in step with the branches there.
        provinceAdapter = new RegionAdapter(activity, 1);
        cityAdapter = new RegionAdapter(activity, 2);
        districtAdapter = new RegionAdapter(activity, 3);
        streetAdapter = new RegionAdapter(activity, 4);
        wardAdapter = new RegionAdapter(activity, 5);
        townAdapter = new TownAdapter(activity, 6);
        villageAdapter = new VillageAdapter3(activity, 7);

        // The town and village adapters use their own listener methods, which lead to
        // onTownItemClick and onVillageItemClick instead of onRegionItemClick.
        provinceAdapter.setOnAdressItemClickListener(this);
        cityAdapter.setOnAdressItemClickListener(this);
        districtAdapter.setOnAdressItemClickListener(this);
        streetAdapter.setOnAdressItemClickListener(this);
        wardAdapter.setOnAdressItemClickListener(this);
        townAdapter.setOnAdress6ItemClickListener(this);
        villageAdapter.setOnAdress7ItemClickListener(this);

        provinceList.setLayoutManager(new LinearLayoutManager(activity));
        cityList.setLayoutManager(new LinearLayoutManager(activity));
        districtList.setLayoutManager(new LinearLayoutManager(activity));
        streetList.setLayoutManager(new LinearLayoutManager(activity));
        wardList.setLayoutManager(new LinearLayoutManager(activity));
        townList.setLayoutManager(new LinearLayoutManager(activity));
        villageList.setLayoutManager(new LinearLayoutManager(activity));

        provinceList.setAdapter(provinceAdapter);
        cityList.setAdapter(cityAdapter);
        districtList.setAdapter(districtAdapter);
        streetList.setAdapter(streetAdapter);
        wardList.setAdapter(wardAdapter);
        townList.setAdapter(townAdapter);
        villageList.setAdapter(villageAdapter);

        // 调用接口
        loadRegions("0", 1);
    }

    /**
     * Only the confirm button is registered with this listener. The comparison guards against any
     * other view that might be wired to it later.
     */
    @Override
    public void onClick(View view) {
        if (view == confirmButton) {
            // The parts are joined with no separator. For example, the names "P", "C", "D", "S"
            // and an empty village give "PCDS".
            fullAddress = provinceName + cityName + districtName + streetName + villageName;
            callback.onAddressSelected(fullAddress, provinceId, cityId, districtId, streetId, villageId, villageName);
        }
    }

    /**
     * Runs after the window has closed. A value other than 0 hides the mask.
     */
    @Override
    public void onDismiss() {
        setMaskVisible(1);
        callback.onDismissed();
    }

    /**
     * Requests the children of regionId and fills the list for the given level when the reply
     * arrives. The level is captured by the callback, so a late reply still fills the list it was
     * requested for. Levels outside 1 to 5 change nothing. A failure only shows the error text.
     */
    public void loadRegions(String regionId, int level) {
        ApiService.getInstance().getRegionList(regionId, 0).enqueue(new ApiCallback<RegionListResponse>() {
            @Override
            public void onSuccess(RegionListResponse response) {
                // A non-empty reply shows all lists up to this level, plus the next level's list,
                // which has been cleared so it appears as an empty column. Deeper lists are
                // cleared and hidden. For example, level 3 shows the province, city, district and
                // empty street lists.
                if (!CollectionUtil.isEmpty(response.getRegion_list())) {
                    if (level == 1) {
                        provinceAdapter.clear();
                        provinceAdapter.addAll(response.getRegion_list());
                        // At level 1 the city list is shown straight away as the empty second
                        // column.
                        provinceList.setVisibility(View.VISIBLE);
                        cityList.setVisibility(View.VISIBLE);
                        districtList.setVisibility(View.GONE);
                        streetList.setVisibility(View.GONE);
                        wardList.setVisibility(View.GONE);
                        townList.setVisibility(View.GONE);
                        villageList.setVisibility(View.GONE);
                        tabLayout.setVisibility(View.GONE);
                    } else if (level == 2) {
                        provinceList.setVisibility(View.VISIBLE);

                        cityAdapter.clear();
                        cityAdapter.addAll(response.getRegion_list());
                        cityList.setVisibility(View.VISIBLE);

                        districtAdapter.clear();
                        districtList.setVisibility(View.VISIBLE);

                        streetAdapter.clear();
                        streetList.setVisibility(View.GONE);

                        wardAdapter.clear();
                        wardList.setVisibility(View.GONE);

                        townAdapter.clear();
                        townList.setVisibility(View.GONE);

                        villageAdapter.clear();
                        villageList.setVisibility(View.GONE);

                        tabLayout.setVisibility(View.GONE);
                    } else if (level == 3) {
                        districtAdapter.clear();
                        districtAdapter.addAll(response.getRegion_list());
                        provinceList.setVisibility(View.VISIBLE);
                        cityList.setVisibility(View.VISIBLE);

                        districtList.setVisibility(View.VISIBLE);

                        streetAdapter.clear();
                        streetList.setVisibility(View.VISIBLE);

                        wardAdapter.clear();
                        wardList.setVisibility(View.GONE);

                        townAdapter.clear();
                        townList.setVisibility(View.GONE);

                        villageAdapter.clear();
                        villageList.setVisibility(View.GONE);
                        tabLayout.setVisibility(View.GONE);
                    } else if (level == 4) {
                        streetAdapter.clear();
                        streetAdapter.addAll(response.getRegion_list());
                        provinceList.setVisibility(View.VISIBLE);
                        cityList.setVisibility(View.VISIBLE);
                        districtList.setVisibility(View.VISIBLE);
                        streetList.setVisibility(View.VISIBLE);

                        wardAdapter.clear();
                        if (selectType == 4) {
                            wardList.setVisibility(View.GONE);
                        } else {
                            wardList.setVisibility(View.VISIBLE);
                        }
                        townAdapter.clear();
                        townList.setVisibility(View.GONE);

                        villageAdapter.clear();
                        villageList.setVisibility(View.GONE);
                        tabLayout.setVisibility(View.GONE);
                    } else if (level == 5) {
                        wardAdapter.clear();
                        wardAdapter.addAll(response.getRegion_list());
                        provinceList.setVisibility(View.VISIBLE);
                        cityList.setVisibility(View.VISIBLE);
                        districtList.setVisibility(View.VISIBLE);
                        streetList.setVisibility(View.VISIBLE);
                        wardList.setVisibility(View.VISIBLE);

                        townAdapter.clear();
                        townList.setVisibility(View.GONE);

                        villageAdapter.clear();
                        villageList.setVisibility(View.GONE);

                    }
                } else {
                    // An empty reply means the picked item has no children. This level's list is
                    // hidden and, except at level 1, the tab layout is shown in its place. For
                    // example, an empty level 3 reply leaves the province and city lists visible,
                    // hides the district list and shows the tabs.
                    if (level == 1) {
                        provinceAdapter.clear();
                        provinceAdapter.addAll(response.getRegion_list());
                        provinceList.setVisibility(View.VISIBLE);
                        cityList.setVisibility(View.VISIBLE);
                        districtList.setVisibility(View.GONE);
                        streetList.setVisibility(View.GONE);
                        wardList.setVisibility(View.GONE);
                        townList.setVisibility(View.GONE);
                        villageList.setVisibility(View.GONE);
                    } else if (level == 2) {

                        provinceList.setVisibility(View.VISIBLE);

                        cityAdapter.clear();
                        cityAdapter.addAll(response.getRegion_list());
                        // The city list is hidden because it has no entries.
                        cityList.setVisibility(View.GONE);

                        tabLayout.setVisibility(View.VISIBLE);

                        districtAdapter.clear();
                        districtList.setVisibility(View.GONE);

                        streetAdapter.clear();
                        streetList.setVisibility(View.GONE);

                        wardAdapter.clear();
                        wardList.setVisibility(View.GONE);

                        townAdapter.clear();
                        townList.setVisibility(View.GONE);

                        villageAdapter.clear();
                        villageList.setVisibility(View.GONE);
                    } else if (level == 3) {
                        districtAdapter.clear();
                        districtAdapter.addAll(response.getRegion_list());
                        provinceList.setVisibility(View.VISIBLE);
                        cityList.setVisibility(View.VISIBLE);
                        districtList.setVisibility(View.GONE);

                        tabLayout.setVisibility(View.VISIBLE);

                        streetAdapter.clear();
                        streetList.setVisibility(View.GONE);

                        wardAdapter.clear();
                        wardList.setVisibility(View.GONE);

                        townAdapter.clear();
                        townList.setVisibility(View.GONE);

                        villageAdapter.clear();
                        villageList.setVisibility(View.GONE);
                    } else if (level == 4) {
                        streetAdapter.clear();
                        streetAdapter.addAll(response.getRegion_list());
                        provinceList.setVisibility(View.VISIBLE);
                        cityList.setVisibility(View.VISIBLE);
                        districtList.setVisibility(View.VISIBLE);
                        streetList.setVisibility(View.GONE);

                        tabLayout.setVisibility(View.VISIBLE);

                        wardAdapter.clear();
                        if (selectType == 4) {
                            wardList.setVisibility(View.GONE);
                        } else {
                            wardList.setVisibility(View.GONE);
                        }
                        townAdapter.clear();
                        townList.setVisibility(View.GONE);

                        villageAdapter.clear();
                        villageList.setVisibility(View.GONE);
                    } else if (level == 5) {
                        wardAdapter.clear();
                        wardAdapter.addAll(response.getRegion_list());
                        provinceList.setVisibility(View.VISIBLE);
                        cityList.setVisibility(View.VISIBLE);
                        districtList.setVisibility(View.VISIBLE);
                        streetList.setVisibility(View.VISIBLE);
                        wardList.setVisibility(View.GONE);

                        tabLayout.setVisibility(View.VISIBLE);

                        townAdapter.clear();
                        townList.setVisibility(View.GONE);

                        villageAdapter.clear();
                        villageList.setVisibility(View.GONE);
                    }
                }

            }

            // The error string from the API callback is shown as it is.
            @Override
            public void onFailure(String error) {
                ToastUtils.showShort(error);
            }

            @Override
            public void onComplete() {
            }
        });

    }

    /**
     * The type is the level number given to the adapter that was tapped. Each branch highlights
     * the tapped row, stores that level's id and name, and moves one level deeper.
     */
    @Override
    public void onRegionItemClick(int type, int position) {
        if (type == 1) {
            // Marks only the tapped row as selected and clears the rest. For example, with 5 rows
            // and position 2, rows 0, 1, 3 and 4 are cleared. The list is then redrawn in full.
            for (int i = 0; i < provinceAdapter.getData().size(); i++) {
                if (i == position) {
                    provinceAdapter.getData().get(position).setSelected(true);
                } else {
                    provinceAdapter.getData().get(i).setSelected(false);
                }
            }
            provinceAdapter.notifyDataSetChanged();
            provinceId = provinceAdapter.getData().get(position).getRegion_id();
            provinceName = provinceAdapter.getData().get(position).getRegion_name();
            // The picked province id becomes the parent for the city request.
            loadRegions(provinceId, 2);
        } else if (type == 2) {
            for (int i = 0; i < cityAdapter.getData().size(); i++) {
                if (i == position) {
                    cityAdapter.getData().get(position).setSelected(true);
                } else {
                    cityAdapter.getData().get(i).setSelected(false);
                }
            }
            cityAdapter.notifyDataSetChanged();
            cityId = cityAdapter.getData().get(position).getRegion_id();
            cityName = cityAdapter.getData().get(position).getRegion_name();
            loadRegions(cityId, 3);
        } else if (type == 3) {
            for (int i = 0; i < districtAdapter.getData().size(); i++) {
                if (i == position) {
                    districtAdapter.getData().get(position).setSelected(true);
                } else {
                    districtAdapter.getData().get(i).setSelected(false);
                }
            }
            districtAdapter.notifyDataSetChanged();
            districtId = districtAdapter.getData().get(position).getRegion_id();
            districtName = districtAdapter.getData().get(position).getRegion_name();
            loadRegions(districtId, 4);
        } else if (type == 4) {
            for (int i = 0; i < streetAdapter.getData().size(); i++) {
                if (i == position) {
                    streetAdapter.getData().get(position).setSelected(true);
                } else {
                    streetAdapter.getData().get(i).setSelected(false);
                }
            }
            streetAdapter.notifyDataSetChanged();
            streetId = streetAdapter.getData().get(position).getRegion_id();
            streetName = streetAdapter.getData().get(position).getRegion_name();
            // The selection mode decides what a street pick does. Mode 4 reports at once. Mode 3
            // loads villages into the town list. Every other mode loads wards as level 5.
            if (selectType == 4) {
                fullAddress = provinceName + cityName + districtName + streetName + villageName;
                callback.onAddressSelected(fullAddress, provinceId, cityId, districtId, streetId, villageId, villageName);
            } else if (selectType == 3) {
                loadVillages(streetId);
            } else if (selectType == 5) {
                loadRegions(streetId, 5);
            } else {
                loadRegions(streetId, 5);
            }
        } else if (type == 5) {
            for (int i = 0; i < wardAdapter.getData().size(); i++) {
                if (i == position) {
                    wardAdapter.getData().get(position).setSelected(true);
                } else {
                    wardAdapter.getData().get(i).setSelected(false);
                }
            }
            wardAdapter.notifyDataSetChanged();
            // Clears any village id left from an earlier pick before the status request, so the
            // mode 5 branch in checkVillageStatus can fill it from this reply.
            villageId = null;
            checkVillageStatus(wardAdapter.getData().get(position).getRegion_id(), position);
        }
    }

    /**
     * Asks the server about the village status of id, then reports or refuses depending on the
     * status and selectType. The position indexes the ward list when called from a ward click. The
     * selectType 3 path, which comes from a town click, does not read the ward list and uses the
     * name and id already stored. A failed request does nothing.
     */
    public final void checkVillageStatus(String id, int position) {
        ApiService.getInstance().checkVillageApplyStatus(id).enqueue(new ApiCallback<VillageCheckResponse>() {
            @Override
            public void onSuccess(VillageCheckResponse response) {
                // A status of 0 takes the branch below. Any other status takes the else branch.
                if (response.status == 0) {

                    // For modes 1 and 2, the ward's own region id becomes the village id.
                    if (selectType == 1 || selectType == 2) {
                        villageName = wardAdapter.getData().get(position).getRegion_name();
                        villageId = id;
                        fullAddress = provinceName + cityName + districtName + streetName + villageName;
                        callback.onAddressSelected(fullAddress, provinceId, cityId, districtId, streetId, villageId, villageName);
                    } else if (selectType == 3) {
                        fullAddress = provinceName + cityName + districtName + streetName + villageName;
                        callback.onAddressSelected(fullAddress, provinceId, cityId, districtId, streetId, villageId, villageName);
                    } else if (selectType == 5) {
                        villageName = wardAdapter.getData().get(position).getRegion_name();
                        fullAddress = provinceName + cityName + districtName + streetName + villageName;
                        // For mode 5, the ward id is used only when CollectionUtil.isEmpty reports
                        // villageId empty. A ward click sets it to null just before this call.
                        if (CollectionUtil.isEmpty(villageId)) {
                            villageId = wardAdapter.getData().get(position).getRegion_id();
                        }
                        callback.onAddressSelected(fullAddress, provinceId, cityId, districtId, streetId, villageId, villageName);
                    }
                } else { // 不可到认领
                    // For a non-zero status, modes 1 and 2 still report. They take the village id
                    // from the response instead of the ward.
                    if (selectType == 1 || selectType == 2) {

                        villageName = wardAdapter.getData().get(position).getRegion_name();
                        villageId = response.village_id;
                        fullAddress = provinceName + cityName + districtName + streetName + villageName;
                        callback.onAddressSelected(fullAddress, provinceId, cityId, districtId, streetId, villageId, villageName);
                    } else {

                        // For a non-zero status, mode 3 only shows a toast and reports nothing.
                        // The popup stays open so another village can be picked.
                        if (selectType == 3) {

                            Toast.makeText(activity, "当前村庄已被认领!", Toast.LENGTH_SHORT).show();
                        } else if (selectType == 5) {
                            villageName = wardAdapter.getData().get(position).getRegion_name();
                            fullAddress = provinceName + cityName + districtName + streetName + villageName;
                            if (CollectionUtil.isEmpty(villageId)) {
                                villageId = response.village_id;
                            }
                            callback.onAddressSelected(fullAddress, provinceId, cityId, districtId, streetId, villageId, villageName);
                        }
                    }
                }
            }

            @Override
            public void onFailure(String error) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Anchors the popup to the bottom of the window that holds view, then attaches and fades in
     * the mask.
     */
    public void show(View view) {
        showAtLocation(view, Gravity.BOTTOM, 0, 0);
        setMaskVisible(0);
    }

    /**
     * The second argument is used as the row index, and the first is not read. The picked village
     * is reported directly, with no status check.
     */
    @Override
    public void onVillageItemClick(int position, int id) {
        for (int i = 0; i < villageAdapter.getData().size(); i++) {
            if (i == id) {
                villageAdapter.getData().get(id).isSelected = true;
            } else {
                villageAdapter.getData().get(i).isSelected = false;
            }
        }
        villageAdapter.notifyDataSetChanged();
        villageName = villageAdapter.getData().get(id).village_name;
        villageId = villageAdapter.getData().get(id).village_id;
        fullAddress = provinceName + cityName + districtName + streetName + villageName;
        callback.onAddressSelected(fullAddress, provinceId, cityId, districtId, streetId, villageId, villageName);

    }

    /**
     * The second argument is used as the row index. The row is highlighted, its name and id are
     * stored as the village, and the status check then decides whether to report.
     */
    @Override
    public void onTownItemClick(int position, int i1) {
        for (int i = 0; i < townAdapter.getData().size(); i++) {
            if (i == i1) {
                townAdapter.getData().get(i1).isSelected = true;
            } else {
                townAdapter.getData().get(i).isSelected = false;
            }
        }
        townAdapter.notifyDataSetChanged();
        villageName = townAdapter.getData().get(i1).region_name;
        villageId = townAdapter.getData().get(i1).region_id;
        fullAddress = provinceName + cityName + districtName + streetName + villageName;
        // Logs the joined address before the status check decides whether it is reported.
        LogUtil.log("点击了" + fullAddress);
        // Passes the row index on, but in mode 3, the only mode that fills the town list, the
        // status handler does not use it.
        checkVillageStatus(villageId, i1);

    }

    /**
     * Used only in mode 3 after a street pick. The unassigned villages for the street are put into
     * the town list, not the village list. An empty reply hides the town list, shows the tab
     * layout and shows a toast. A failure shows the error text as a toast.
     */
    public final void loadVillages(String regionId) {
        ApiService.getInstance().getUnassignedVillages(regionId).enqueue(new ApiCallback<VillageListResponse3>() {
            @Override
            public void onSuccess(VillageListResponse3 response) {
                // The town list becomes the active column and the ward and village lists stay
                // hidden.
                if (!CollectionUtil.isEmpty(response.village_list)) {
                    provinceList.setVisibility(View.VISIBLE);
                    cityList.setVisibility(View.VISIBLE);
                    districtList.setVisibility(View.VISIBLE);
                    streetList.setVisibility(View.VISIBLE);
                    wardList.setVisibility(View.GONE);
                    townList.setVisibility(View.VISIBLE);
                    villageList.setVisibility(View.GONE);
                    tabLayout.setVisibility(View.GONE);

                    townAdapter.clear();
                    townAdapter.addAll(response.village_list);
                    townAdapter.notifyDataSetChanged();
                } else {
                    provinceList.setVisibility(View.VISIBLE);
                    cityList.setVisibility(View.VISIBLE);
                    districtList.setVisibility(View.VISIBLE);
                    streetList.setVisibility(View.VISIBLE);
                    wardList.setVisibility(View.GONE);
                    townList.setVisibility(View.GONE);
                    villageList.setVisibility(View.GONE);
                    tabLayout.setVisibility(View.VISIBLE);
                    Toast.makeText(activity, "没有录入的村庄!",Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(String error) {
                Toast.makeText(activity, error,Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {

            }
        });
    }


    // 0 显示遮罩, 其他值隐藏遮罩
    public final void setMaskVisible(int opacity) {
        // The mask is added to and removed from the decor view, so it covers the whole activity
        // window, not just its content area.
        ViewGroup parent = (ViewGroup) activity.getWindow().getDecorView();
        // Clears any fade still running from an earlier show or hide before the new one is set.
        maskLayout.clearAnimation();
        if (opacity == 0) {
            // The parent check stops a second show from adding the same view twice, which would
            // throw.
            if (maskLayout.getParent() == null) {
                parent.addView(maskLayout);
            }
            maskLayout.setAnimation(showAnimation);
        } else {
            // The view is removed right after the fade is set, which only happens while it is
            // still attached to the decor view.
            maskLayout.setAnimation(hideAnimation);
            if (maskLayout.getParent() == parent) {
                parent.removeView(maskLayout);
            }
        }
    }

    /**
     * Returns this, so it can be chained after the constructor before show is called.
     */
    public AddressPickerPopup setCallback(AddressSelectionListener callback) {
        this.callback = callback;
        return this;
    }

    /**
     * onDismissed fires on every dismissal. onAddressSelected fires on confirm or on a final pick,
     * and does not dismiss the popup itself.
     */
    public interface AddressSelectionListener {
        void onDismissed();

        /**
         * The strings are passed as stored, so the ids of levels that were never picked are null
         * and fullAddress skips the empty names.
         */
        void onAddressSelected(String fullAddress, String provinceId, String cityId, String districtId, String streetId, String villageId, String villageName);
    }

}
