// Stand-in for Baidu OCR's BankCardResult: fields read from a bank card.
package com.baidu.ocr.sdk.model;

public class BankCardResult {

    public enum BankCardType { Unknown, Debit, Credit }

    /**
     * Nothing sets these fields, so the getters give null or 0, unlike the SDK, which fills them
     * from the reply.
     */
    private long logId;
    private String jsonRes;
    private String validDate;
    private String bankCardNumber;
    private String bankName;
    private BankCardType bankCardType;

    public long getLogId() { return logId; }
    public String getJsonRes() { return jsonRes; }
    public String getValidDate() { return validDate; }
    public String getBankCardNumber() { return bankCardNumber; }
    public String getBankName() { return bankName; }
    public BankCardType getBankCardType() { return bankCardType; }
}
