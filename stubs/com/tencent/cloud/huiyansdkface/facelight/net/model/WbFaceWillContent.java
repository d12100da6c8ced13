// Stand-in for the Tencent face SDK's WbFaceWillContent: one question and expected answer of a willingness check.
package com.tencent.cloud.huiyansdkface.facelight.net.model;

import java.io.Serializable;

public class WbFaceWillContent implements Serializable {

    private String id;
    private String question;
    private String answer;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getQuestion() { return question; }
    public void setQuestion(String question) { this.question = question; }
    public String getAnswer() { return answer; }
    public void setAnswer(String answer) { this.answer = answer; }
}
