/*
 * Reads and writes string entries addressed by a name and an id, passing each value through b_2
 * with the key from b_2.a(): b_2.b on the way in and b_2.d on the way out. The two overloads that
 * take a Context work on the app's private SharedPreferences, reading directly and writing through
 * c_2.T. The two without a Context read a JSON object from c_2.G0 and hold the a_2 class lock, so
 * calls to them run one at a time. Every method turns a name or id flagged by c_2.z0, or any
 * thrown Throwable, into a null result or a silent return.
 */
package com.alipay.apmobilesecuritysdk.f;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import java.io.File;
import java.util.HashMap;

import org.json.JSONObject;

import d.c.a.f.c_2;
import e.a.c.a.a.a.a.b_2;

public class a_2 {
	  /**
	   * Returns null when the context is null or c_2.z0 flags the name or the id. Otherwise it
	   * reads _id from the private preferences file named sharedPrefsName, using "" when the key
	   * is absent, and returns null if z0 flags the stored text. Any other value is returned as
	   * b_2.d(b_2.a(), stored).
	   */
	  public static String a(Context paramContext, String sharedPrefsName, String _id) {
		    String str1 = null;
		    if (paramContext != null) {
		      boolean bool = d.c.a.f.c_2.z0(sharedPrefsName);
		      str1 = null;
		      if (!bool) {
		        boolean bool1 = d.c.a.f.c_2.z0(_id);
		        str1 = null;
		        if (!bool1) {
		          try {
		            SharedPreferences prefs = paramContext.getSharedPreferences(sharedPrefsName,Context.MODE_PRIVATE);
		            String localString = prefs.getString(_id, "");
		            if (d.c.a.f.c_2.z0(localString))
		              return null;
		            return b_2.d(b_2.a(), localString);
		          }
		          catch (Throwable localThrowable) {
		            // Any Throwable from the preferences lookup or from b_2 ends here with the
		            // null held in str1.
		            return str1;
		            
		          }
		        }
		      }
		    }

		    return str1;
		  }
	  
	  /**
	   * Holds the same class lock as the four-argument writer below, so a read through this method
	   * never runs alongside that write. The JSON text comes from c_2.G0(sharedPrefsName), not
	   * from SharedPreferences.
	   */
	  public static String a(String sharedPrefsName, String _id){
		  synchronized (a_2.class) {
		    boolean bool1 = c_2.z0(sharedPrefsName);
		    String str1 = null;
		    if (!bool1) {
		      boolean bool2 = c_2.z0(_id);
		      str1 = null;
		      if (!bool2) {
		        try {
		        	String sharedPrefsValue = c_2.G0(sharedPrefsName);
		          boolean bool3 = c_2.z0(sharedPrefsValue);
		          if (bool3) {
		            return null;
		          }
		          // Malformed text throws from the constructor, and getString throws when _id is
		          // missing. Both land in the empty catch and fall through to the final return
		          // null.
		          JSONObject localJSONObject = new JSONObject(sharedPrefsValue);
		          String localString = localJSONObject.getString(_id);
		          if (c_2.z0(localString)) {
		            return null;
		          }

		          return b_2.d(b_2.a(), localString);
		        }
		          catch (Throwable localJSONException) {
				}
		      }
		    }
		  }
		  return null;

	  }
	  
	  /**
	   * The checks run in order (name, then id, then context), and each one returns silently with
	   * nothing written. One single-entry map {_id: b_2.b(b_2.a(), _psk)} is handed to c_2.T
	   * together with the context and the file name.
	   */
	  public static void a(Context paramContext, String sharedPrefsName, String _id, String _psk){
		  boolean bool1 = c_2.z0(sharedPrefsName);
		  if (bool1)
		      return;

		    boolean bool2 = c_2.z0(_id);
		    if (bool2)
		      return;

		    if (paramContext == null) {
		      return;
		    }
		    try {
		        String encryptedValue = b_2.b(b_2.a(), _psk);
		        HashMap<String, String> localHashMap = new HashMap<String, String>();
		        localHashMap.put(_id, encryptedValue);
		        c_2.T(paramContext, sharedPrefsName, localHashMap);
		        return;

		    } catch (Throwable localThrowable) {
		      return;
		    }
		    
	  }
	  
	  /**
	   * Starts from the JSON text that c_2.G0 returns for sharedPrefsName and adds or replaces the
	   * _id entry with b_2.b(b_2.a(), _psk). It then clears the system property with that name
	   * and, when c_2.y0() is true, removes .SystemConfig/<name> under the external storage
	   * directory. Every failure is swallowed.
	   */
	  public static void a(String sharedPrefsName, String _id,
		      String _psk){
		    synchronized (a_2.class) {
		      boolean bool1 = c_2.z0(sharedPrefsName);
		      if (!bool1) {
		        boolean bool2 = c_2.z0(_id);
		        if (!bool2) {
		          try
		          {
		                String str1 = c_2.G0(sharedPrefsName);
		                JSONObject localJSONObject = new JSONObject();
		                // The existing text is parsed only when c_2.U0 accepts it. If parsing
		                // throws, the method carries on with an empty object, so a corrupt entry
		                // does not stop the new one from being added.
		                boolean bool3 = c_2.U0(str1);
		                if (bool3) {
		                  try {
		                	  JSONObject localSameJSONObject = new JSONObject(str1);
		                    localJSONObject = localSameJSONObject;
		                  }
		                  catch (Exception localException) {
		                    localJSONObject = new JSONObject();
		                  }
		                }
		                
		                String str7 = b_2.b(b_2.a(), _psk);
		                localJSONObject.put(_id, str7);
		                String str8 = localJSONObject.toString();
	
		                try {
		                    // This call has its own try, so a failure here does not skip the file
		                    // step that follows.
		                    System.clearProperty(sharedPrefsName);
		                } catch (Throwable localThrowable) {
		                }
		                if (c_2.y0()) {
		                    String str9 = ".SystemConfig" + File.separator + sharedPrefsName;
		                
		                    try
		                    {
		                	    if (c_2.y0()){
		                	     File localFile = new File(Environment.getExternalStorageDirectory(), str9);
					                boolean bool5 = localFile.exists();
					                if (bool5) {
					                  // The isFile check leaves a directory at that path in place,
					                  // because delete is reached only for a regular file.
					                  boolean bool6 = localFile.isFile();
					                  if (bool6)
					                    localFile.delete();
					                }
		                      }
		                  
		                    }catch (Exception localException2){
		                	
		                    }
		                }
		         }
		          catch (Throwable localException3)
		          {
		          
		        }
		      }
		    }
		     
	  	}
	}
}
