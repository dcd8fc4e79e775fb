/*
 * Turns a page path string into navigation. Fixed labels go straight to ARouter routes. URL-like
 * paths are matched by substring in a fixed order, and their query values are passed on as Bundle
 * extras. Anything else starting with http opens WebViewActivity. For category and brand lists,
 * type 0 opens search results, type 1 or 2 opens the cookbook list, and any other type opens
 * nothing. Empty paths and paths matching no branch are ignored.
 */
package com.ixvera.hotmusic.base.utils;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.hotmusic.base.WebViewActivity;
import com.blankj.utilcode.util.ActivityUtils;

/**
 * @description : 跳转页面
 */
public class StartPage {

    public static void onStartPage(String pagePath, String title) {
        // A default type of 0 sends category and brand paths to search results.
        onStartPage(pagePath, title, 0);
    }

    public static void onStartPage(String pagePath, String title, int type) {
        if (!TextUtils.isEmpty(pagePath)) {
            switch (pagePath) {
                // Among the fixed labels only this one passes type on, as an int extra.
                case "全部分类":
                    Bundle args = new Bundle();
                    args.putInt("type", type);
                    routeActivity("/malllib/CommodityTypeActivity", args);
                    break;
                case "领券":
                    routeActivity("/malllib/CollectCouponsActivity");
                    break;
                case "团购":
                    routeActivity("/malllib/CollageCommodityListActivity");
                    break;

                case "秒杀":
                    routeActivity("/malllib/SeckillHomeActivity");
                    break;

                default:
                    // This test runs before the goods-detail, seckill and category tests, so any
                    // path containing ?cid= is treated as a category list.
                    if (pagePath.contains("?cid=")) {
                        String cid = StringUtils.readValueFromUrlStrByParamName(pagePath, "cid");
                        // An empty extracted value skips navigation entirely. The name extra falls
                        // back to a fixed default when title is empty.
                        if (!TextUtils.isEmpty(cid)) {
                            Bundle extr = new Bundle();
                            extr.putString("sortId", cid);
                            extr.putString("name", TextUtils.isEmpty(title) ? "商品" : title);
                            if (type == 0) {
                                routeActivity("/search/SearchResultActivity", extr);
                            } else if (type == 1 || type == 2) {
                                routeActivity("/cookbook/CookbookListActivity", extr);
                            }
                        }
                    } else if (pagePath.contains("goods-detail?goods_id") || pagePath.contains("goods-detail/index?goods_id")) {
                        String goodsId = StringUtils.readValueFromUrlStrByParamName(pagePath, "goods_id");
                        if (!TextUtils.isEmpty(goodsId)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("id", goodsId);
                            routeActivity("/malllib/CommodityDetActivity", bundle);
                        }
                    } else if (pagePath.contains("seckill/seckill-detail/index?goods_id=")) {
                        String goodsId = StringUtils.readValueFromUrlStrByParamName(pagePath, "goods_id");
                        if (!TextUtils.isEmpty(goodsId)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("id", goodsId);
                            // type 1 together with activity_id makes the shared detail route a
                            // seckill detail; the ordinary detail branch sends only id.
                            bundle.putInt("type", 1);
                            bundle.putString("activity_id", StringUtils.readValueFromUrlStrByParamName(pagePath, "activity_id"));
                            routeActivity("/malllib/CommodityDetActivity", bundle);
                        }
                    } else if (pagePath.contains("category-goods?cid") || pagePath.contains("category-goods/index?cid") || pagePath.contains("goods-search/index?cid")) {
                        String cid = StringUtils.readValueFromUrlStrByParamName(pagePath, "cid");
                        if (!TextUtils.isEmpty(cid)) {
                            Bundle extr = new Bundle();
                            extr.putString("sortId", cid);
                            extr.putString("name", TextUtils.isEmpty(title) ? "商品" : title);
                            if (type == 0) {
                                routeActivity("/search/SearchResultActivity", extr);
                            } else if (type == 1 || type == 2) {
                                routeActivity("/cookbook/CookbookListActivity", extr);
                            }
                        }
                    } else if (pagePath.contains("category-goods?brand_id") || pagePath.contains("category-goods/index?brand_id") || pagePath.contains("goods-search/index?brand_id")) {
                        String brandId = StringUtils.readValueFromUrlStrByParamName(pagePath, "brand_id");
                        if (!TextUtils.isEmpty(brandId)) {
                            Bundle extr = new Bundle();
                            extr.putString("brand_id", brandId);
                            extr.putString("name", TextUtils.isEmpty(title) ? "商品" : title);
                            if (type == 0) {
                                routeActivity("/search/SearchResultActivity", extr);
                            } else if (type == 1 || type == 2) {
                                routeActivity("/cookbook/CookbookListActivity", extr);
                            }
                        }
                    } else if (pagePath.startsWith("http")) {
                        // The top activity serves as context, and SINGLE_TOP avoids stacking a
                        // second web page when one is already on top.
                        Intent intent = new Intent(ActivityUtils.getTopActivity(), WebViewActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        Bundle extras = new Bundle();
                        extras.putString("title", "");
                        // The whole path is passed as the link, with an empty title.
                        extras.putString("link", pagePath);
                        intent.putExtras(extras);
                        ActivityUtils.getTopActivity().startActivity(intent);
                    }
                    break;
            }
        }
    }

    /**
     * 路由跳转页面
     */
    public static void routeActivity(String path) {
        // ARouter resolves the path to its registered activity and starts it without an explicit
        // context.
        ARouter.getInstance().build(path).navigation();
    }

    /**
     * 路由跳转页面
     */
    public static void routeActivity(String path, Bundle bundle) {
        ARouter.getInstance().build(path).with(bundle).navigation();
    }
}
