package com.dramenex.agent.event;

/**
 * A bank branch picked by the user: bank name, branch name and branch code.
 */
public class ChooseBankEvent {

    private String bank;
    private String bankBranch;
    private String bankCode;

    public ChooseBankEvent(String bank, String bankBranch, String bankCode) {
        this.bank = bank;
        this.bankBranch = bankBranch;
        this.bankCode = bankCode;
    }

    public String getBank() {
        return bank;
    }

    public String getBankBranch() {
        return bankBranch;
    }

    public String getBankCode() {
        return bankCode;
    }
}
