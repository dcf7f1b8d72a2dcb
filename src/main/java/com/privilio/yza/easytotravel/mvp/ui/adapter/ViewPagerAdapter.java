/*
 * Pages through a fixed list of prebuilt views. The pager adds the view for a position when it
 * needs it and removes it when that page goes out of range. Pages are matched by identity, because
 * the view itself is returned as the page key.
 */
package com.privilio.yza.easytotravel.mvp.ui.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 用来向ViewPager添加视图页面的adapter，页面由构造时传入的视图列表提供。
 *  1）getCount() 　　用来告知父类被装载页面的数量
 *  2）isViewFromObject(View view,Object object) 　　该方法用来告知当前视图页面是否与要装载的视图页面相同
 *  3）instantiateItem(ViewGroup container,int position) 　　该方法用来把要装载的页面添加到容器里，并返回一个用来标志的Object
 *  4）destroyItem(ViewGroup container,int position,Object object) 　　用来把指定位置点的页面给从容器中移除
  */
public class ViewPagerAdapter extends PagerAdapter{

    private List<View> views; // 界面列表

    /**
     * The list is kept as passed and must not be null, because getCount reads it directly; its
     * size and order define the pages.
     */
    public ViewPagerAdapter (List <View> views ) { this.views = views;}

    @Override
    public int getCount() {
        return views.size();
    }
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A view can have only one parent, so it must be detached before it is added here; removal
        // in destroyItem is what lets a page be added again later.
        container.addView(views.get(position)); // 这个方法用来实例化页面
        return views.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(views.get(position)); //  这个方法用来销毁页面
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object; //  这个方法用来告诉ViewPager视图是否和对象关联
    }
}
