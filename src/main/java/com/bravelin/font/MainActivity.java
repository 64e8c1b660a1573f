/*
 * Hosts four tab fragments in one container and switches between them by hiding the visible
 * fragment and then showing or adding the chosen one. Each tab view's click calls selectTab with
 * its index. The current field tracks the visible tab and starts at -1, so the first call adds
 * fragment 0 without hiding anything.
 */
package com.bravelin.font;

import android.graphics.Color;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.bravelin.font.base.BaseActivity;
import com.bravelin.font.fragment.ArticleFragment;
import com.bravelin.font.fragment.HomeFragment;
import com.bravelin.font.fragment.LessonFragment;
import com.bravelin.font.fragment.SettingFragment;

/**
 * 四个标签页：首页、课程、文章、我的
 */
public class MainActivity extends BaseActivity {

    private final int[] tabIds = {R.id.tab_home, R.id.tab_lesson, R.id.tab_article, R.id.tab_setting};
    /**
     * Fragments are created once with the activity and reused on every switch; fragments[i] pairs
     * with tabIds[i].
     */
    private final Fragment[] fragments = {new HomeFragment(), new LessonFragment(), new ArticleFragment(), new SettingFragment()};
    private int current = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void init() {
        for (int i = 0; i < tabIds.length; i++) {
            final int index = i;
            findViewById(tabIds[i]).setOnClickListener(v -> selectTab(index));
        }
        selectTab(0);
    }

    private void selectTab(int index) {
        // Re-tapping the visible tab does nothing.
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            transaction.hide(fragments[current]);
        }
        if (fragments[index].isAdded()) {
            transaction.show(fragments[index]);
        } else {
            transaction.add(R.id.fragment_container, fragments[index]);
        }
        // commitNow runs the transaction immediately instead of scheduling it.
        transaction.commitNow();
        current = index;
        // Recolours every tab label, highlighting the selected one and greying the rest; each tab
        // view must be a TextView or the cast throws.
        for (int i = 0; i < tabIds.length; i++) {
            ((TextView) findViewById(tabIds[i])).setTextColor(i == index ? Color.parseColor("#FF6F29") : Color.GRAY);
        }
    }
}
