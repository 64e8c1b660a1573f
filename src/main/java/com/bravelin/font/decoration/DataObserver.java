package com.bravelin.font.decoration;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 数据变化监听
 */

class DataObserver extends RecyclerView.AdapterDataObserver {
}
