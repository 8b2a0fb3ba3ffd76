/* Stands in for SmartRefreshLayout 1.x's ClassicsFooter: the text footer of a pull-up load-more. */
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.internal.InternalClassics;

public class ClassicsFooter extends InternalClassics implements RefreshFooter {

    public ClassicsFooter(Context context) {
        super(context, "上拉加载更多", "释放立即加载", "正在加载...");
    }
}
