/*
 * Shows and swaps fragments inside one container view through the given FragmentManager, with the
 * same fade animations on every transaction. One call adds a single fragment, one preloads a list
 * with only the first left visible, and change hides everything the manager holds before showing
 * or adding the target.
 */
package com.privilio.yza.easytotravel.app.utils

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import com.privilio.yza.easytotravel.R

class MainFragmentController(fragmentManager: FragmentManager, containerId: Int) {
    private val fragmentManager = fragmentManager
    private val containerId = containerId


    /**
     * 添加并展示fragment
     */
    fun add(fragment: Fragment) {
        val ft = fragmentManager.beginTransaction()
        ft.setCustomAnimations(R.anim.alpha_in_fragment, R.anim.alpha_out_fargment)
        ft.add(containerId, fragment)
        // Plain commit throws IllegalStateException if the host has already saved its state,
        // unlike the allowing-state-loss commits below.
        ft.commit()
    }


    /**
     * 添加页面，但不展示,传进来的集合第一个被展示
     * 这里也是顺序加载Fragment
     */
    fun addAllShowFirst(fragments: List<Fragment>) {
        if (fragments.isEmpty()) return
        // Each fragment gets its own transaction, committed in list order.
        for ((index, fragment) in fragments.withIndex()) {
            // Fragments already added are skipped. For [A, B] with A already added, only B is
            // added and hidden, and A's visibility stays as it was.
            if (!fragment.isAdded) {
                val ft = fragmentManager.beginTransaction()
                ft.setCustomAnimations(R.anim.alpha_in_fragment, R.anim.alpha_out_fargment)
                ft.add(containerId, fragment)
                if (index == 0) {
                    ft.show(fragment)
                } else {
                    ft.hide(fragment)
                }
                ft.commitAllowingStateLoss()
            }
        }
    }

    /**
     * 隐藏其他，添加或展示当前传进来的fragment
     */
    fun change(fragment: Fragment) {
        val ft = fragmentManager.beginTransaction()
        ft.setCustomAnimations(R.anim.alpha_in_fragment, R.anim.alpha_out_fargment)
        val oldFragments = fragmentManager.fragments
        //隐藏Fragment
        for (f in oldFragments) {
            ft.hide(f)
        }
        // Because the target was hidden in the loop above, calling show in the same transaction
        // leaves it visible.
        if (!oldFragments.contains(fragment)) {
            ft.add(containerId, fragment)
        } else {
            ft.show(fragment)
        }
        ft.commitAllowingStateLoss()
    }


}
