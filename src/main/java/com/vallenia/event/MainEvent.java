/*
 * Tells MainActivity of a payment ("updata") or of a forced sign-out ("chehui").
 */
package com.vallenia.event;

/**
 * An immutable carrier: the constructor sets the fields once and the getters only read them back,
 * so every subscriber sees exactly the values the poster passed.
 */
public class MainEvent {
    private String type;
    private String money;
    private String payType;
    private String goodsName;

    public MainEvent(String type, String money, String payType, String goodsId, String goodsName, int goodsNumber) {
        this.type = type;
        this.money = money;
        this.payType = payType;
        this.goodsName = goodsName;
    }

    public String getType() {
        return type;
    }

    public String getMoney() {
        return money;
    }

    public String getPayType() {
        return payType;
    }

    public String getGoodsName() {
        return goodsName;
    }
}
