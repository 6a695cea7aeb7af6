/*
 * Shows a village's organization, passed in as a Serializable extra. For each group it adds a name
 * label and then a five-column grid of that group's members to the ll_groups container, one group
 * after another.
 */
package com.ralvonex.zhengecun.ui.index.villagedetail.structrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chen.baseui.activity.BaseActivity;
import com.ralvonex.zhengecun.R;

import unnamed.OrganizationInfo;
import unnamed.OrganizeAdapter;

/** A village's structure: each group under its name, with its members. */
public class StructureActivity extends BaseActivity {

    public static void start(Context context, OrganizationInfo structure) {
        // The structure goes under the key "structure", which initView reads back, so the two keys
        // must stay equal.
        context.startActivity(new Intent(context, StructureActivity.class).putExtra("structure", structure));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_structure;
    }

    @Override
    public void initView(View view) {
        ((TextView) findViewById(R.id.tv_title)).setText("组织架构");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // The value is read with getSerializableExtra, so OrganizationInfo must stay Serializable
        // for the cast to get anything back.
        OrganizationInfo structure = (OrganizationInfo) getIntent().getSerializableExtra("structure");
        LinearLayout groups = findViewById(R.id.ll_groups);
        // If the extra or its group list is missing, the screen keeps only the title and the back
        // button.
        if (structure == null || structure.list == null) {
            return;
        }
        for (OrganizationInfo.Group group : structure.list) {
            TextView name = new TextView(this);
            name.setText(group.name);
            // setPadding takes pixels, so the gap around each group name changes with screen
            // density.
            name.setPadding(24, 24, 24, 8);
            groups.addView(name);
            RecyclerView members = new RecyclerView(this);
            // Each group gets its own adapter and RecyclerView, so one group's members never mix
            // with another's.
            OrganizeAdapter adapter = new OrganizeAdapter(this);
            members.setLayoutManager(new GridLayoutManager(this, 5));
            members.setAdapter(adapter);
            adapter.setItems(group.members);
            groups.addView(members);
        }
    }
}
