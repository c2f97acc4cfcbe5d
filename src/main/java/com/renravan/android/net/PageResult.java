package com.renravan.android.net;

import java.util.ArrayList;
import java.util.List;

public final class PageResult
{
    public String label;
    public List items;
    public int count;

    public PageResult() {
        items = new ArrayList();
    }

    public final int size() {
        return items.size();
    }
}
