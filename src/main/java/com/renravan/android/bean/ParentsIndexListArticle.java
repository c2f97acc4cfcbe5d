package com.renravan.android.bean;

import java.io.Serializable;

/**
 * One article of ParentsIndexListContent.article. No caller reads a field of it.
 */
public class ParentsIndexListArticle implements Serializable {
}
