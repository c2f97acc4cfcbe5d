package com.renravan.android.bean;

import java.io.Serializable;

/**
 * 返回json最外层类
 */
public class BaseDataElement implements Serializable{
}
