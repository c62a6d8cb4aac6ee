/*
 * Stand-in for the card-payment SDK (com.yeepay.nonbankcard), which cannot be had here. It reaches
 * no payment service and refuses every payment. Not the real SDK.
 */
package com.yeepay.nonbankcard;

public class NonBankcardService {

	public static void pay(String orderId, String amount, String needResponse, String adjunct1,
			String adjunct2, String adjunct3, String callbackUrl, String merchantUser,
			String cardAmount, String cardNo, String cardPassword, String cardType,
			String payType, String user, String time) throws Exception {
		throw new Exception("card payment refused: no payment service here");
	}
}
