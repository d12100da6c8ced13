// Stand-in for Baidu OCR's IDCardResult: fields read from an identity card.
package com.baidu.ocr.sdk.model;

/**
 * Returns null or zero from every getter, since no code sets the fields; the library fills them
 * from OCR results.
 */
public class IDCardResult {

    private long logId;
    private String jsonRes;
    private int direction;
    private String idNumber;
    private String birthday;
    private String name;
    private String address;
    private String gender;
    private String ethnic;
    private String signDate;
    private String expiryDate;
    private String imageStatus;

    public long getLogId() { return logId; }
    public String getJsonRes() { return jsonRes; }
    public int getDirection() { return direction; }
    public String getIdNumber() { return idNumber; }
    public String getBirthday() { return birthday; }
    public String getName() { return name; }
    public String getAddress() { return address; }
    public String getGender() { return gender; }
    public String getEthnic() { return ethnic; }
    public String getSignDate() { return signDate; }
    public String getExpiryDate() { return expiryDate; }
    public String getImageStatus() { return imageStatus; }
}
