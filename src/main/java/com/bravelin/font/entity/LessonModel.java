/*
 * Holds a lesson's title, tag, description and cover, and builds the two fixed lesson catalogs
 * that LessonFragment reads. getLesson1 returns five lessons whose tag is a relative folder-style
 * path, which LessonFragment hands to OssVideosActivity. getLesson2 returns six lessons whose tag
 * is a complete video address, which LessonFragment plays through SimplePlayer. Each call builds
 * fresh objects and a fresh list, so a caller can change what it gets without affecting later
 * calls.
 */
package com.bravelin.font.entity;

import java.util.ArrayList;
import java.util.List;

public class LessonModel {
    private String title;
    private String tag;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * Neither factory method sets des or cover, so both are null on every lesson they return.
     */
    private String des;
    private String cover;

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    /**
     * List order is the contract with LessonFragment, which maps views cl_1 through cl_5 to
     * indices 0 through 4. Reordering or inserting a lesson here changes which lesson each view
     * opens.
     */
    public static List<LessonModel> getLesson1(){
        LessonModel model0= new LessonModel();
        model0.setTitle("行书偏旁速查");
        model0.setTag("video/书法/行书偏旁技法速查");

        LessonModel model1= new LessonModel();
        model1.setTitle("隶书练字课程");
        model1.setTag("video/书法/隶书练字课程");

        LessonModel model2= new LessonModel();
        model2.setTitle("楷书初学课程");
        model2.setTag("video/书法/楷书毛笔初学教程");

        LessonModel model3= new LessonModel();
        model3.setTitle("笔画练习教程");
        model3.setTag("video/书法/笔画教程");

        LessonModel model4= new LessonModel();
        model4.setTitle("零基础写出一手漂亮字");
        model4.setTag("video/书法/零基础写一手漂亮字");

        List<LessonModel> lessons = new ArrayList<>();
        lessons.add(model0);
        lessons.add(model1);
        lessons.add(model2);
        lessons.add(model3);
        lessons.add(model4);
        return lessons;
    }

    /**
     * Lessons are added in index order 0 to 5. LessonFragment maps cl_6 through cl_9 to indices 0
     * through 3, and cl_10 and cl_11 to 4 and 5, so the position of each add below decides what
     * each view plays.
     */
    public static List<LessonModel> getLesson2(){
        LessonModel model0= new LessonModel();
        // Here the tag is the full encoded video address, query string included, and
        // LessonFragment passes it unchanged to the player.
        model0.setTag("https://lesson-videos.example/video/%E4%B9%A6%E6%B3%95/%E6%8E%A8%E8%8D%90%E8%AF%BE%E7%A8%8B/%E3%80%90%E7%A1%AC%E7%AC%94%E4%B9%A6%E6%B3%95%E3%80%91%E7%AC%94%E7%94%BB%E6%95%99%E7%A8%8B.mp4?OSSAccessKeyId=YOUR_OSS_ACCESS_KEY_ID&Expires=361615625441&Signature=YOUR_OSS_SIGNATURE");
        model0.setTitle("【硬笔】笔画");

        LessonModel model1= new LessonModel();
        model1.setTag("https://lesson-videos.example/video/%E4%B9%A6%E6%B3%95/%E6%8E%A8%E8%8D%90%E8%AF%BE%E7%A8%8B/%E4%B9%A6%E6%B3%95%E7%94%A8%E7%AC%94%E8%AE%AD%E7%BB%83.mp4?OSSAccessKeyId=YOUR_OSS_ACCESS_KEY_ID&Expires=37615625452&Signature=YOUR_OSS_SIGNATURE");
        model1.setTitle("书法用笔训练");

        LessonModel model2= new LessonModel();
        model2.setTag("https://lesson-videos.example/video/%E4%B9%A6%E6%B3%95/%E6%8E%A8%E8%8D%90%E8%AF%BE%E7%A8%8B/%E5%A6%82%E4%BD%95%E5%86%99%E5%87%BA%E8%AE%A9%E8%80%81%E5%B8%88%E7%9C%BC%E5%89%8D%E4%B8%80%E4%BA%AE%E7%9A%84%E8%8A%B1%E4%BD%93%E8%8B%B1%E6%96%87%EF%BC%9F.mp4?OSSAccessKeyId=YOUR_OSS_ACCESS_KEY_ID&Expires=361615625478&Signature=YOUR_OSS_SIGNATURE");
        model2.setTitle("花体英文");

        LessonModel model3= new LessonModel();
        model3.setTag("https://lesson-videos.example/video/%E4%B9%A6%E6%B3%95/%E6%8E%A8%E8%8D%90%E8%AF%BE%E7%A8%8B/%E5%A6%82%E4%BD%95%E5%8F%91%E5%8A%9B%E5%92%8C%E4%B9%A6%E5%86%99%E8%8A%82%E5%A5%8F.mp4?OSSAccessKeyId=YOUR_OSS_ACCESS_KEY_ID&Expires=3601615625491&Signature=YOUR_OSS_SIGNATURE");
        model3.setTitle("发力和书写节奏");

        LessonModel model4= new LessonModel();
        model4.setTag("https://lesson-videos.example/video/%E4%B9%A6%E6%B3%95/%E6%8E%A8%E8%8D%90%E8%AF%BE%E7%A8%8B/%E6%89%93%E9%80%A0%E5%B1%9E%E4%BA%8E%E8%87%AA%E5%B7%B1%E7%9A%84%E7%AC%94%E6%B3%95%E7%B3%BB%E7%BB%9F.mp4?OSSAccessKeyId=YOUR_OSS_ACCESS_KEY_ID&Expires=3601615625505&Signature=YOUR_OSS_SIGNATURE");
        model4.setTitle("专属笔法系统");

        LessonModel model5= new LessonModel();
        model5.setTag("https://lesson-videos.example/video/%E4%B9%A6%E6%B3%95/%E6%8E%A8%E8%8D%90%E8%AF%BE%E7%A8%8B/%E5%9D%9A%E6%8C%81%E7%BB%83%E5%AD%97%E4%B8%80%E5%B9%B4%E6%98%AF%E6%80%8E%E6%A0%B7%E7%9A%84%E4%BD%93%E9%AA%8C%EF%BC%9F.mp4?OSSAccessKeyId=YOUR_OSS_ACCESS_KEY_ID&Expires=361615625463&Signature=YOUR_OSS_SIGNATURE");
        model5.setTitle("坚持练字技巧");


        List<LessonModel> lessons = new ArrayList<>();
        lessons.add(model0);
        lessons.add(model1);
        lessons.add(model2);
        lessons.add(model3);
        lessons.add(model4);
        lessons.add(model5);
        return lessons;
    }
}
