/*
 * Builds the common questions screen. initData turns two parallel arrays of title and answer
 * string ids into a list of ProblemEntity groups. initView hands that list to a ProblemAdapter on
 * the expandable list, and because it reads the list that initData fills, the two must run in that
 * order.
 */
package com.belbelor.bm500.activity;

import android.os.Bundle;
import android.widget.ExpandableListView;

import butterknife.BindView;

import com.belbelor.bm500.R;
import com.belbelor.bm500.adapter.ProblemAdapter;
import com.belbelor.bm500.base.BaseActivity;
import com.belbelor.bm500.entity.ProblemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 常见问题
 */
public class ProblemActivity extends BaseActivity {

    @BindView(R.id.expandable_list_view)
    ExpandableListView mExpandableListView;

    private ProblemAdapter mAdapter;
    private List<ProblemEntity> entities;
    private String jsonStr;
    /**
     * The two arrays are read by the same index, so they must stay the same length and in matching
     * order; a title array longer than the value array would make initData read past its end.
     */
    private final int[] mTitleIds = new int[]{
            R.string.comm_problem_title1,
            R.string.comm_problem_title2,
            R.string.comm_problem_title4,
            R.string.comm_problem_title5
    };
    private final int[] mValueIds = new int[]{
            R.string.comm_problem_value1,
            R.string.comm_problem_value2,
            R.string.comm_problem_value4,
            R.string.comm_problem_value5
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_problem;
    }

    @Override
    protected boolean isBack() {
        return true;
    }

    @Override
    protected void initData() {
        entities = new ArrayList<>();
        for (int i = 0; i < mTitleIds.length; i++) {
            ProblemEntity entity = new ProblemEntity();
            entity.setTitle(getString(mTitleIds[i]));
            // Each question gets a child list with exactly one element, its answer text.
            List<String> list = new ArrayList<>();
            list.add(getString(mValueIds[i]));
            entity.setData(list);
            entities.add(entity);
        }

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mAdapter = new ProblemAdapter(this, entities);
        mExpandableListView.setAdapter(mAdapter);
    }
}
