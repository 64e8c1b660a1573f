/*
 * Lesson screen with eleven tappable entries that start video playback. Initialization loads both
 * LessonModel catalogs. A tap records the chosen entry in selectedIndex and selectedViewId, then
 * either plays at once or goes through the ad screen first, and onAdClosed reads those fields to
 * launch the matching player. The first five entries open OssVideosActivity on a path-based
 * lesson, and the other six play a recommended lesson's address in SimplePlayer.
 */
package com.bravelin.font.fragment;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.bravelin.font.R;
import com.bravelin.font.activty.OssVideosActivity;
import com.bravelin.font.activty.SimplePlayer;
import com.bravelin.font.ad.AdConfig;
import com.bravelin.font.ad.AdFragment;
import com.bravelin.font.entity.LessonModel;

import java.util.List;

public class LessonFragment extends AdFragment {
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    private List<LessonModel> lessons;
    private List<LessonModel> remoteLessons;
    /**
     * Values 0 to 4 index lessons, and 5 means a recommended video identified by selectedViewId.
     * These fields carry the choice across the ad step.
     */
    private int selectedIndex;
    private int selectedViewId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lesson;
    }


    @Override
    protected void initView() {
        topBar.setTitle("课程");
        lessons = LessonModel.getLesson1();
        remoteLessons = LessonModel.getLesson2();
    }

    @Override
    protected void onAdClosed() {
        // Posting to the top bar's queue runs the launch on the UI thread after the current event
        // finishes.
        topBar.post(new Runnable() {
            @Override
            public void run() {
                if (selectedIndex == 5) {
                    switch (selectedViewId) {
                        case R.id.cl_10:
                            // Views cl_6 through cl_11 map in order to remoteLessons indices 0
                            // through 5, so cl_10 takes index 4 here.
                            SimplePlayer.start(getActivity(),remoteLessons.get(4).getTitle(), remoteLessons.get(4).getTag());
                            break;
                        case R.id.cl_11:
                            SimplePlayer.start(getActivity(),remoteLessons.get(5).getTitle(), remoteLessons.get(5).getTag());
                            break;
                        case R.id.cl_6:
                            SimplePlayer.start(getActivity(),remoteLessons.get(0).getTitle(), remoteLessons.get(0).getTag());
                            break;
                        case R.id.cl_7:
                            SimplePlayer.start(getActivity(),remoteLessons.get(1).getTitle(), remoteLessons.get(1).getTag());
                            break;
                        case R.id.cl_8:
                            SimplePlayer.start(getActivity(),remoteLessons.get(2).getTitle(), remoteLessons.get(2).getTag());
                            break;
                        case R.id.cl_9:
                            SimplePlayer.start(getActivity(),remoteLessons.get(3).getTitle(), remoteLessons.get(3).getTag());
                            break;
                        default:
                            break;
                    }
                } else {
                    // Indices 0 to 4 pick a path lesson. The tag is passed before the title here,
                    // the reverse order of the SimplePlayer calls.
                    OssVideosActivity.start(getActivity(), lessons.get(selectedIndex).getTag(), lessons.get(selectedIndex).getTitle());
                }
            }
        });
    }

    @OnClick({R.id.cl_1, R.id.cl_2, R.id.cl_3, R.id.cl_4, R.id.cl_5, R.id.cl_6, R.id.cl_7, R.id.cl_8, R.id.cl_9, R.id.cl_10, R.id.cl_11})
    public void lessonClick(View v) {
        switch (v.getId()) {
            case R.id.cl_1:
                selectedIndex = 0;
                break;
            case R.id.cl_2:
                selectedIndex = 1;
                break;
            case R.id.cl_3:
                selectedIndex = 2;
                break;
            case R.id.cl_4:
                selectedIndex = 3;
                break;
            case R.id.cl_5:
                selectedIndex = 4;
                break;
            default:
                // 5 marks one of the recommended videos, picked by view id
                selectedIndex = 5;
                selectedViewId = v.getId();
                break;
        }
        //关闭广告
        if (AdConfig.adDisabled || selectedIndex != 5){
            onAdClosed();
        }else{
            enterAdScreen();
        }

    }


}
