/*
 * Stand-in for the Gism ad-attribution SDK's event builder (com.gism.sdk.GismEventBuilder):
 * the pay event only.
 */
package com.gism.sdk;

public class GismEventBuilder {

    public static PayEvent onPayEvent() {
        return new PayEvent();
    }

    public static class PayEvent {
        private boolean paySuccess;
        private float payAmount;
        private String payChannelName;

        public PayEvent isPaySuccess(boolean paySuccess) {
            this.paySuccess = paySuccess;
            return this;
        }

        public PayEvent payAmount(float payAmount) {
            this.payAmount = payAmount;
            return this;
        }

        public PayEvent payChannelName(String payChannelName) {
            this.payChannelName = payChannelName;
            return this;
        }

        public PayEvent build() {
            return this;
        }

        @Override
        public String toString() {
            return "pay success=" + paySuccess + " amount=" + payAmount + " channel=" + payChannelName;
        }
    }
}
