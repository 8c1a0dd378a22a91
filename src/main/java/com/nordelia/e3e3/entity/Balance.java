/*
 * Holds three account amounts as strings: balance, amount awaiting settlement and deposit.
 * SupplierCommonService.getBalances returns it inside HttpResult1, so each amount is null when the
 * response leaves it out.
 */
package com.nordelia.e3e3.entity;

/**
 * The amounts are not numbers, so callers must parse them before doing any arithmetic.
 */
public class Balance {
        /**余额*/
        private String balance;
        /**待结算*/
        private String settlementing;
        /**押金*/
        private String deposit;

        public String getBalance() {
                return balance;
        }

        public void setBalance(String balance) {
                this.balance = balance;
        }

        public String getSettlementing() {
                return settlementing;
        }

        public void setSettlementing(String settlementing) {
                this.settlementing = settlementing;
        }

        public String getDeposit() {
                return deposit;
        }

        public void setDeposit(String deposit) {
                this.deposit = deposit;
        }
}
