/*
 * Screen for choosing a template text from a four-column grid of job types and returning it to the
 * caller. initView fills the grid from the children of the first hope list, without the last
 * child. A tap on a type, or a WorkModelData event from the bus, writes that text into the content
 * view. The commit button returns the current content under the "data" key with result code 20 and
 * closes the screen.
 */
package com.valtevia.yxqn.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.remair.util.DensityUtil;
import com.valtevia.yxqn.R;
import com.valtevia.yxqn.data.bean.event.data.WorkModelData;
import com.valtevia.yxqn.data.bean.response.JobTypeResponse;
import com.valtevia.yxqn.data.source.UserDataManager;
import com.valtevia.yxqn.databinding.WorkModelActivityBinding;
import com.valtevia.yxqn.ui.adapter.JobTypeAdapter;
import com.valtevia.yxqn.ui.view.ColorScrollTitltView;
import com.valtevia.yxqn.ui.view.decoration.GridSpacingItemDecoration;

import java.util.ArrayList;

public final class WorkModelActivity extends BaseActivity {
    private WorkModelActivityBinding binding;
    private JobTypeAdapter adapter;

    @Override
    public void initViewModel() {
    }

    @Override
    public void initView() {
        // Inflate layout using data binding
        binding = DataBindingUtil.setContentView(this, R.layout.work_model_activity);

        // Set up the title bar listener
        if (binding != null && binding.viewItem != null && binding.viewItem.titleView != null) {
            binding.viewItem.titleView.setCenterText("使用模板内容");
        }
        if (binding != null && binding.viewItem != null && binding.viewItem.titleView != null) {
            binding.viewItem.titleView.setListener(new ColorScrollTitltView.BackClickListener() {
                @Override
                public void onBackClick() {
                    finish();
                }
            });
        }

        // Set up the done button click listener
        if (binding != null && binding.commit != null) {
            binding.commit.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    // Only the extras matter to the caller that receives this result; this intent
                    // is never used to start an activity.
                    Intent intent = new Intent(WorkModelActivity.this, WorkModelActivity.class);
                    TextView tvContent = binding != null ? binding.content : null;
                    intent.putExtra("data", tvContent != null ? tvContent.getText() : null);
                    // The caller has to check for result code 20 to read the "data" extra.
                    WorkModelActivity.this.setResult(20, intent);
                    WorkModelActivity.this.finish();
                }
            });
        }

        // Set up the RecyclerView
        setupRecyclerView(binding != null ? binding.recyclerView : null);

        // Initialize data and adapter
        JobTypeResponse.DataBean hotData = UserDataManager.Companion.getInstance().getHopeListsTwo().get(0);
        adapter = new JobTypeAdapter(this);

        // The children are deep-copied before the last one is dropped, so the list held by
        // UserDataManager keeps all its entries. When the children are null, the adapter gets no
        // list.
        if (hotData.getChild() != null) {
            ArrayList<JobTypeResponse.DataBean> data = UserDataManager.Companion.getInstance().deepCopy(hotData.getChild());
            // Drops the final child; for example, five children show four types.
            data.remove(data.size() - 1);
            adapter.setList(data);
        }

        // Set up the adapter listener
        adapter.setListener(new JobTypeAdapter.JobTypeSelectListener() {
            @Override
            public void onTypeSelected(String text) {
                // Choosing a type replaces the content text; the text is only returned when commit
                // is pressed.
                if (binding != null && binding.content != null) {
                    binding.content.setText(text);
                }
            }
        });

        // Set the adapter to the RecyclerView
        if (binding != null && binding.recyclerView != null) {
            binding.recyclerView.setAdapter(adapter);
        }
    }

    private void setupRecyclerView(RecyclerView rvModel) {
        int spanCount = 4;
        // Given as 11 dp and converted to pixels for the decoration, along with the column count
        // of 4.
        int spacing = DensityUtil.dp2px(11f); // Spacing between items
        boolean includeEdge = true; // Include edge spacing

        if (rvModel != null) {
            rvModel.setLayoutManager(new GridLayoutManager(this, spanCount));
        }

        if (rvModel != null) {
            rvModel.addItemDecoration(new GridSpacingItemDecoration(spanCount, spacing, includeEdge));
        }
    }

    /**
     * Gets WorkModelData posted on the bus because BaseActivity registers every screen in
     * onCreate; the event text replaces the current content.
     */
    @Subscribe
    public final void workModelClick(WorkModelData data) {
        if (binding != null && binding.content != null) {
            binding.content.setText(data.getText());
        }
    }

    @Override
    public void observeData() {
    }

    public final WorkModelActivityBinding getBinding() {
        return this.binding;
    }
}
