package com.vallenia.bean;

/**
 * Answer of buyPack: data holds the payment parameters (WeChat JSON or Alipay order info).
 */
public class BuyPackBean extends BaseSocketBean<Object> {
}
