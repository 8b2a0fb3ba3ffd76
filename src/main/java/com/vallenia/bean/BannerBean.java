package com.vallenia.bean;

/**
 * Answer of tackPart (share tracking); nothing in it is read.
 */
public class BannerBean extends BaseSocketBean<Object> {
}
