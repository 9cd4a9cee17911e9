package com.draviria.gpcalc;

import android.telephony.SmsManager;

public class SendSms {

    //---sends an SMS message to another device---
   public static void  sendM(String PhoMsg,String Msg){
    	 SmsManager sms = SmsManager.getDefault();
            sms.sendTextMessage(PhoMsg, null, Msg, null, null);        

    }        
}
