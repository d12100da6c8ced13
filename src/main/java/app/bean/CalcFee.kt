/*
 * Carries the result of a transfer fee calculation as six strings: amount, fee rate, fee, actual
 * remitted amount, amount paid on behalf and existing booked amount. The class does no arithmetic
 * and only stores and compares the text it is given.
 */
package app.bean

import java.io.Serializable

class CalcFee : Serializable {
    lateinit var amount //转账金额
            : String
    lateinit var rate //资金使用费率
            : String
    lateinit var fee //资金使用费
            : String
    lateinit var remitAmount //实际转账金额
            : String
    lateinit var extAmt //代支付金额
            : String
    lateinit var examineAmt //已有下账金额
            : String

    /**
     * Amounts compare as strings, so "100" and "100.00" are unequal even though they are
     * numerically the same. Every lateinit field must be set first.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CalcFee) return false

        if (amount != other.amount) return false
        if (rate != other.rate) return false
        if (fee != other.fee) return false
        if (remitAmount != other.remitAmount) return false
        if (extAmt != other.extAmt) return false
        if (examineAmt != other.examineAmt) return false

        return true
    }

    override fun hashCode(): Int {
        var result = amount.hashCode()
        result = 31 * result + rate.hashCode()
        result = 31 * result + fee.hashCode()
        result = 31 * result + remitAmount.hashCode()
        result = 31 * result + extAmt.hashCode()
        result = 31 * result + examineAmt.hashCode()
        return result
    }

    override fun toString(): String {
        return "CalcFee(amount=$amount, rate=$rate, fee=$fee, remitAmount=$remitAmount, extAmt=$extAmt, examineAmt=$examineAmt)"
    }

}
