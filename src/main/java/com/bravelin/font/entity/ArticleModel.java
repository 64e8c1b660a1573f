/*
 * Sample article feed for a multi-type list, together with the entity each row reads. getData
 * returns, in order, a TITLE row, one ITEM1 row whose list holds three child articles, a second
 * TITLE row and seven ITEM2 rows. getItemType tells the adapter which kind each row is. The child
 * articles sit only inside the ITEM1 row's list, not in the returned list.
 */
package com.bravelin.font.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public class ArticleModel implements MultiItemEntity {
    private String title;
    private String cover;
    private String url;
    private int itemType;
    /**
     * Short category tag; getData sets it only on ITEM2 rows.
     */
    private String des;
    /**
     * Nested articles; getData fills this only for the ITEM1 row, and it is null on every other
     * row.
     */
    private List<ArticleModel> list;

    /**
     * Every call builds a new list and new models, so callers may change the result without
     * affecting later calls.
     */
    public static List<ArticleModel> getData() {
        ArticleModel titleModle = new ArticleModel(TITLE);
        titleModle.setTitle("热门文章");

        // The ITEM1 row has no title, cover or url of its own; its content is the three children
        // set below.
        ArticleModel item1Model = new ArticleModel(ITEM1);

        // Built with the no-arg constructor, so itemType stays 0, the same value as TITLE. These
        // models are reached only through the ITEM1 row's list.
        ArticleModel articleModle = new ArticleModel();
        articleModle.setTitle("书法很简单，就是写字");
        articleModle.setCover("https://img1.baidu.com/it/u=3821040668,2520483930&fm=26&fmt=auto&gp=0.jpg");
        articleModle.setUrl("https://mp.weixin.qq.com/s/cqnBI92631xgbUXdEulOeA");

        ArticleModel articleModle1 = new ArticleModel();
        articleModle1.setTitle("林语堂：中国书法");
        articleModle1.setCover("https://img2.baidu.com/it/u=1307039119,3192368030&fm=26&fmt=auto&gp=0.jpg");
        articleModle1.setUrl("https://mp.weixin.qq.com/s/reV6URN6DP3qtKiCUdpMkA");

        ArticleModel articleModle2 = new ArticleModel();
        articleModle2.setTitle("书法要“拙”？这几点得懂！");
        articleModle2.setCover("https://img1.baidu.com/it/u=285126395,1808763449&fm=26&fmt=auto&gp=0.jpg");
        articleModle2.setUrl("https://mp.weixin.qq.com/s/K6Bt8NHWnUHr2AlM2T5zOw");


        List<ArticleModel> childrens = new ArrayList<>();
        childrens.add(articleModle);
        childrens.add(articleModle1);
        childrens.add(articleModle2);

        item1Model.setList(childrens);


        ArticleModel titleModle1 = new ArticleModel(TITLE);
        titleModle1.setTitle("最新文章");

        // Each ITEM2 row carries a title, a category tag, a cover and a url.
        ArticleModel item2Model = new ArticleModel(ITEM2);
        item2Model.setTitle("练书法需要的5种能力，你有几种？");
        item2Model.setDes("技巧干货");
        item2Model.setCover("https://img2.baidu.com/it/u=376413208,743249290&fm=26&fmt=auto&gp=0.jpg");
        item2Model.setUrl("https://mp.weixin.qq.com/s/i_ziQBry__EjdFE224BpiQ");

        ArticleModel item2Model1 = new ArticleModel(ITEM2);
        item2Model1.setTitle("书法丨从写字到艺术");
        item2Model1.setDes("书法艺术");
        item2Model1.setCover("https://img2.baidu.com/it/u=149771536,564034759&fm=26&fmt=auto&gp=0.jpg");
        item2Model1.setUrl("https://mp.weixin.qq.com/s/u0pctHfDvfV8VucSQ5ZxiQ");

        ArticleModel item2Model2 = new ArticleModel(ITEM2);
        item2Model2.setTitle("墨汁加水有技巧，你知道吗？");
        item2Model2.setDes("技巧干货");
        item2Model2.setCover("https://img2.baidu.com/it/u=1343474226,2214317156&fm=26&fmt=auto&gp=0.jpg");
        item2Model2.setUrl("https://mp.weixin.qq.com/s/UhYyKeotPgGEijikmFgYXQ");

        ArticleModel item2Model3 = new ArticleModel(ITEM2);
        item2Model3.setTitle("书法的“入帖”和“出帖”");
        item2Model3.setDes("书法教学");
        item2Model3.setCover("https://img2.baidu.com/it/u=2930222226,1240455926&fm=26&fmt=auto&gp=0.jpg");
        item2Model3.setUrl("https://mp.weixin.qq.com/s/hxoKswsXBi3lGSacwl7BwA");

        ArticleModel item2Model4 = new ArticleModel(ITEM2);
        item2Model4.setTitle("书法鉴赏的基本方法，这些要知道！");
        item2Model4.setDes("基本功");
        item2Model4.setCover("https://img2.baidu.com/it/u=2535763254,1019425862&fm=26&fmt=auto&gp=0.jpg");
        item2Model4.setUrl("https://mp.weixin.qq.com/s/IqcmiXDmPzN7Co-Z6HpkBA");
        ArticleModel item2Model5 = new ArticleModel(ITEM2);
        item2Model5.setTitle("书法用辞大全，实用！收藏起来慢慢看");
        item2Model5.setDes("拓展");
        item2Model5.setCover("https://img2.baidu.com/it/u=2121309848,897358314&fm=26&fmt=auto&gp=0.jpg");
        item2Model5.setUrl("https://mp.weixin.qq.com/s/-nmF5J3JRL3DrzzurbpgDg");
        ArticleModel item2Model6 = new ArticleModel(ITEM2);
        item2Model6.setTitle("最笨却有又最快的练字方法，6个复杂字详解！");
        item2Model6.setDes("练字技巧");
        item2Model6.setCover("https://img0.baidu.com/it/u=1004354864,395389432&fm=26&fmt=auto&gp=0.jpg");
        item2Model6.setUrl("https://mp.weixin.qq.com/s/8G9_rvDCipfab4clYAj3CQ");

        // Each header is placed just before the rows it introduces.
        List<ArticleModel> result = new ArrayList<>();
        result.add(titleModle);
        result.add(item1Model);
        result.add(titleModle1);
        result.add(item2Model);
        result.add(item2Model1);
        result.add(item2Model2);
        result.add(item2Model3);
        result.add(item2Model4);
        result.add(item2Model5);
        result.add(item2Model6);

        return result;
    }

    /**
     * Values returned by getItemType. A multi-type adapter keys its layouts on them, so they must
     * stay distinct.
     */
    public static final int TITLE = 0;
    public static final int ITEM1 = 1;
    public static final int ITEM2 = 2;

    /**
     * Sets the row kind; the other fields start null until the setters fill them.
     */
    public ArticleModel(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Leaves itemType at 0, which equals TITLE.
     */
    public ArticleModel() {

    }

    public String getCover() {
        return cover;
    }

    public String getDes() {
        return des;
    }

    /**
     * Required by MultiItemEntity; returns the kind given to the constructor or to setItemType.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public List<ArticleModel> getList() {
        return list;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setList(List<ArticleModel> list) {
        this.list = list;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
