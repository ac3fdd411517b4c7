/*
 * Obtains a license by SMS. Pressing "send sms" sends a comma-joined request holding the user id,
 * password and the registration code from Setting.CreateICPlain, and registers an SMSReceiver for
 * incoming texts if none is registered. A reply from a sender ending in SMS_PHONE whose first
 * comma field is "krs" or "krf" fills the license and information fields, after which the receiver
 * unregisters itself. Pressing "generate license file" then passes the license field to
 * Setting.RegisterByICPlain. m_receiver is shared state between the send listener and the
 * receiver: null means no receiver is registered.
 */
package mapwork.swift.controls;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.telephony.SmsManager;
import android.telephony.SmsMessage;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

import mapwork.swift.system.Setting;

public class SMSRegisterControl extends LinearLayout
{
	/**
	 * Action string checked in onReceive; the filter built in the send listener uses the same
	 * literal.
	 */
	final String SMS_RECEIVED = "android.provider.Telephony.SMS_RECEIVED";
    /**
     * A reply is accepted when the sender address ends with this string, so an address with extra
     * leading characters still matches.
     */
    final String SMS_PHONE = "10000000000";
	
	private Context m_context;
	private EditText m_registertxt;
	private EditText m_usertxt;
	private EditText m_pwdtxt;
	private EditText m_infotxt;
	private EditText m_sntxt;
	/**
	 * Created on the first send and set back to null after a handled reply, so repeated sends
	 * before a reply reuse one registration instead of registering twice.
	 */
	private SMSReceiver m_receiver = null;
	/**
	 * Set to false on each send and to true once a "krs" or "krf" reply is handled.
	 */
	private Boolean m_gotSMS = false;
	
	private OnClickListener    mSMSClickListener = new OnClickListener() 
	{
        // No SMS is sent and no receiver is registered while the registration code field is empty.
        public void onClick(View v) {
        	if (0 == m_registertxt.getText().length()) {
            	return;
            }
        	if(null == m_receiver)
        	{
        		m_receiver = new SMSReceiver();
               	IntentFilter filter = new IntentFilter();  
                filter.addAction("android.provider.Telephony.SMS_RECEIVED");  
        		m_context.registerReceiver(m_receiver,filter);
        	}
        	// For user "u1", password "pw" and code "ABC" the body is "kr,u1,pw,p3,ABC".
        	StringBuffer buff = new StringBuffer();
        	buff.append("kr").append(",").append(m_usertxt.getText().toString()).append(",")
        	.append(m_pwdtxt.getText().toString()).append(",").append("p3")
        	.append(",").append(m_registertxt.getText().toString());
        	
        	m_gotSMS = false;
        	m_receiver.sendSmsdMessage(m_context, "10000000000", buff.toString());
        }
	};
	
    private OnClickListener    mOkClickListener = new OnClickListener() 
    {
        // Unlike RegisterControl, an empty license field is reported with a long toast instead of
        // being ignored.
        public void onClick(View v) {

        	if (0 == m_sntxt.getText().length()) {
        		Toast.makeText(m_context, "sn is emtpy", Toast.LENGTH_LONG).show();
            	return;
            }

        	
            if (Setting.RegisterByICPlain(m_sntxt.getText().toString())) {
                Toast.makeText(m_context,"success!", Toast.LENGTH_LONG).show();
            }
            else {
            	Toast.makeText(m_context,"fail!", Toast.LENGTH_LONG).show();
            }
        }
    };
    
    
    /**
     * Declared as an inner class so it can write the enclosing control's fields and clear
     * m_receiver directly.
     */
    public class SMSReceiver extends BroadcastReceiver
    {

		@Override
		public void onReceive(Context context, Intent intent) 
		{
			String action = intent.getAction();  
	        if(SMS_RECEIVED.equals(action))
	        {
	        	StringBuilder sb = new StringBuilder();  
	            //接受由SMS传过来的数据  
	            Bundle bundle = intent.getExtras(); 
	            if (bundle != null)
	            {  
	                //SMS event  
	                Object[] pdus = (Object[]) bundle.get("pdus");  
	                // Each "pdus" entry holds the raw bytes of one PDU; every PDU becomes its own
	                // SmsMessage and is checked on its own below.
	                SmsMessage[] messages = new SmsMessage[pdus.length];  
	                for (int i = 0; i < pdus.length; i++) {  
	                    messages[i] = SmsMessage.createFromPdu((byte[]) pdus[i]);  
	                }
	                // The first message that matches a "krs" or "krf" reply returns from
	                // onReceive, so later messages in the same broadcast are not examined.
	                for(SmsMessage smsMsg : messages)
	                {
	                	sb.append("短信来源:");  
		                // 得到短信的来源  
		                sb.append(smsMsg.getDisplayOriginatingAddress());  
		                sb.append("\n------短信内容------\n");  
		                // 得到短信的内容  
		                sb.append(smsMsg.getDisplayMessageBody());
		                
		                String phone = smsMsg.getDisplayOriginatingAddress();
		                String smsback =  smsMsg.getDisplayMessageBody();
		                
		                if(phone.endsWith(SMS_PHONE))
		                {
		                	// tokens[0] picks the outcome. For "krs,a,LIC,ok" there are four
		                	// tokens: the license field gets "LIC" and the information field gets
		                	// "ok". A "krs" reply with fewer than four fields clears the license
		                	// field and shows an error text instead.
		                	String[] tokens = smsback.split(",");
		                	if(tokens[0].equals("krs"))
		                	{
		                		String infor = "";
		                		if(tokens.length < 4)
		                		{
		                			infor = "sms's context is breaken.";
		                			m_infotxt.setText(infor);
				                	m_sntxt.setText("");
		                		}
		                		else
		                		{
				                	m_sntxt.setText(tokens[2]);
				                	m_infotxt.setText(tokens[3]);
		                		}
			                	// Unregistering and clearing m_receiver lets the next send
			                	// register a fresh receiver; messages that do not match leave the
			                	// receiver registered.
			                	m_gotSMS = true;
			                	context.unregisterReceiver(m_receiver);
			                	m_receiver = null;
			                	return ;
		                	}
		                	else if(tokens[0].equals("krf"))
		                	{
		                		m_gotSMS = true;
		                		String infor = "";
		                		if(tokens.length < 3)
		                		{
			                		infor = "sms's context is breaken.";
			                		m_infotxt.setText(infor);
				                	m_sntxt.setText("");
				                	m_gotSMS = true;
				                	context.unregisterReceiver(m_receiver);
				                	m_receiver = null;
				                	return ;
		                		}
			                	
			                	m_sntxt.setText("");
			                	m_infotxt.setText(tokens[2]);
			                	
			                	m_gotSMS = true;
			                	context.unregisterReceiver(m_receiver);
			                	m_receiver = null;
			                	return ;
		                	}
		                }
	                }
	            }  
	        }
		}
    	

		/**
		 * The toast appears as soon as the sends are handed to SmsManager, not when the message is
		 * delivered.
		 */
		public void sendSmsdMessage(Context context, String phone, String sms)
        {
	        //获取短信管理器  
	        android.telephony.SmsManager smsManager = android.telephony.SmsManager.getDefault();
	        //创建发送后的pi
	        Intent it = new Intent();
	        // Wraps an empty intent with request code 0 and is passed only as the sent intent; no
	        // delivery intent is given.
	        PendingIntent pi = PendingIntent.getBroadcast(context, 0, it, 0);
	        //拆分短信内容（手机短信长度限制）
	        if (sms.length() > 70) {  
            	List<String> msgs = smsManager.divideMessage(sms); 
            	for (String msg : msgs) {  
                	smsManager.sendTextMessage(phone, null, msg, pi, null); 
            	}
	        } else {  
            	smsManager.sendTextMessage(phone, null, sms, pi, null);  
	        }
	        Toast.makeText(context, "短信发送完成", 
                   Toast.LENGTH_LONG).show();
       }										  
    }
    
    public SMSRegisterControl(Context context)
    {
    	super(context);
    	init(context);
    }

    public SMSRegisterControl(Context context, AttributeSet attrs)
    {
    	super(context, attrs);
    	init(context);
    }

    /**
     * m_context is set first because both listeners use it for toasts, and the send listener uses
     * it to register the receiver.
     */
    public void init(Context context)
    {
    	m_context = context;
    	
    	this.setOrientation(LinearLayout.VERTICAL);
        LayoutParams param = new LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT);
        String sn = Setting.CreateICPlain();

        TextView regTip = new TextView(context);
        regTip.setText("Registeration code:");
        this.addView(regTip, param);
        
        m_registertxt = new EditText(context);
        m_registertxt.setText(sn);
        this.addView(m_registertxt, param);
        
        regTip = new TextView(context);
        regTip.setText("Please input license code:");
        this.addView(regTip, param);
        
        TextView smsTip = new TextView(context);
        smsTip.setText("userid:");
        this.addView(smsTip, param);
        m_usertxt = new EditText(context);
        this.addView(m_usertxt, param);
        
        smsTip = new TextView(context);
        smsTip.setText("password:");
        this.addView(smsTip, param);
        m_pwdtxt = new EditText(context);
        this.addView(m_pwdtxt, param);
        
        smsTip = new TextView(context);
        smsTip.setText("information:");
        this.addView(smsTip, param);
        m_infotxt = new EditText(context);
        this.addView(m_infotxt, param);
        
        Button sendsmsOk = new Button(context);
        sendsmsOk.setText("send sms");
        sendsmsOk.setOnClickListener(mSMSClickListener);
        this.addView(sendsmsOk, param);
        
        // Filled by SMSReceiver and read by the "generate license file" button; it sits below the
        // send button rather than under the license tip.
        m_sntxt = new EditText(context);
        this.addView(m_sntxt, param);
        
        
        
        Button okbutton = new Button(context);
        okbutton.setText("generate license file");
        okbutton.setOnClickListener(mOkClickListener);
        this.addView(okbutton, param);
    }
}
