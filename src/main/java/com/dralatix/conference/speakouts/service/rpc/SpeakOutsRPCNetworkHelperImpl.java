/*
 * Flags a speak-out post by sending a flagContent RPC through the injected network manager.
 * reportPost builds the completion callback, the RPC URL, a non-cached request context with the
 * app and attendee ids, and a JSON body, then hands them all to the manager. The result reaches
 * the caller through SpeakOutNetworkCompletionCallback. The quick event and user manager are read
 * when each call is made, so the setters affect every later report.
 */
package com.dralatix.conference.speakouts.service.rpc;

import android.content.Context;

import com.dralatix.conference.core.user.QMUserManager;
import com.dralatix.core.QMContext;
import com.dralatix.core.networking.BaseNetworkHelper;
import com.dralatix.core.networking.NetworkCompletionCallback;
import com.dralatix.core.networking.NetworkContext;
import com.dralatix.core.networking.NetworkManagerInterface;
import com.dralatix.core.networking.retrofit.QPJsonRequestBody;
import com.dralatix.quickstart.configuration.QMCallback;
import com.dralatix.quickstart.configuration.QMQuickEvent;
import com.dralatix.utility.QMSPManagerImpl;
import com.dralatix.utility.QMSharedPreferenceManager;

public class SpeakOutsRPCNetworkHelperImpl extends BaseNetworkHelper implements SpeakOutsRPCNetworkHelper {

	/**
	 * Serves both as the name used to build the RPC URL and as the method name in the request
	 * body.
	 */
	protected static final String FLAG_RPC_METHOD_NAME = "flagContent";
	protected static final String SPEAKOUTS_FLAG_TYPE  = "SpeakOuts";
	
	QMContext mQMContext;
	private QMSharedPreferenceManager qpSharedPref;
	NetworkManagerInterface networkManager;
	
	public SpeakOutsRPCNetworkHelperImpl(QMQuickEvent qpQuickEvent,		
			                             Context context,				
			                             NetworkManagerInterface networkManagerInterface) {
		super(qpQuickEvent);
		this.mQMContext = qpQuickEvent.getQMContext();
		this.qpSharedPref = new QMSPManagerImpl(context);
		this.networkManager = networkManagerInterface;
	}

	@Override
	public void reportPost(String speakOutId, QMCallback<String> callBack) {		
		NetworkCompletionCallback reportSpeakOutcallback = getReportSpeakOutCallback(speakOutId, callBack);		
		String url = this.mQuickEvent.getRPCUrl(FLAG_RPC_METHOD_NAME);
	    NetworkContext context = new NetworkContext();
	    context.setAppId(this.mQuickEvent.getAppId());
	    context.cacheRequired = false;
	    context.attendeeId = this.mUserManager.getUserAttendeeId();
	    
        // Body arguments follow this order: auth token, the SpeakOuts flag type, the post id, then
        // an empty string; redact() is chained right after the token.
        QPJsonRequestBody requestBody = new QPJsonRequestBody.Builder(FLAG_RPC_METHOD_NAME).add(this.mUserManager.getUserAuthenticationToken()).
                redact().
                add(SPEAKOUTS_FLAG_TYPE).
                add(speakOutId).
                add("").build();		
		
        networkManager.callRPCMethodName(url,				
                                         context,				
                                         requestBody,				
                                         getBaseQPHeaders(),				
                                         reportSpeakOutcallback);
	}


	/**
	 * Protected factory, so a subclass can supply its own completion callback without changing
	 * reportPost.
	 */
	protected NetworkCompletionCallback getReportSpeakOutCallback(String speakOutId, QMCallback<String> callBack) {		

        return new SpeakOutNetworkCompletionCallback(this.mUserManager, speakOutId, callBack);
	}

	/**
	 * Replaces the inherited quick event, which reportPost uses for the URL and the app id.
	 */
	public void setQMQuickEvent(QMQuickEvent qpQuickEvent){
		this.mQuickEvent = qpQuickEvent;
	}
	
	/**
	 * Replaces the inherited user manager, which reportPost uses for the attendee id and the
	 * token, and which is passed to the completion callback.
	 */
	public void setUserManager(QMUserManager userManager){
		this.mUserManager = userManager;
	}
	
	
	
}
