/*
 * Android bound service that replaces packaged string and string-array resources with values
 * downloaded as XML and cached on disk. onBind reads the log flag, cache location, base URL and
 * language code from the intent extras and loads any cached StringsServiceData into the static
 * data field, which every instance shares. initialize then downloads a standard XML file and a
 * language-specific one in an AltazoTask, parses each with its own StringsXMLHandler, and its
 * callback merges the standard values and then the language values into data before serializing
 * it. string and stringArray look values up by resource entry name and fall back to the app's own
 * resources when no value is found.
 */
package com.altazo.sdk.services;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;

import com.altazo.playfield.networkcore.portabledata.PortableDataWriter;
import com.altazo.sdk.api.ApiManager;
import com.altazo.sdk.api.ParamBuilder;
import com.altazo.sdk.exceptions.AltazoException;
import com.altazo.sdk.helpers.FieldMapper;
import com.altazo.sdk.helpers.LogCat;
import com.altazo.sdk.helpers.AltazoCallback;
import com.altazo.sdk.helpers.AltazoTask;
import com.altazo.sdk.helpers.AltazoTaskObjects;
import com.altazo.sdk.interfaces.IAltazo;
import com.altazo.sdk.interfaces.IAltazoExecutor;
import com.altazo.sdk.loader.ResponseWrapper;
import com.altazo.sdk.responses.AltazoResponse;
import com.altazo.support.unsigned.UNumber;
import com.altazo.support.unsigned.Unsigned;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

/**
 * A service for managing string values.
 * 
 * <p>
 * You can access strings and string arrays by replacing calls to
 * <code>getString()</code> and <code>getStringArray()</code> with the ones in
 * this class by the appropriate IDs.
 *
 *
 */

public class StringsService extends Service {

	/**
	 * Listener used to listen to changes in state.
	 * 
	 * 
	 */
	public interface StringServiceListener {
		/**
		 * Called at the end of every completed download task, whether or not either pass
		 * succeeded, with the language code then in effect; it is not called when the task reports
		 * an exception or when initialize returns early.
		 */
		public void onLoadFinished(String languageCode);
	}

	/**
	 * Hands local clients the enclosing service instance, so they call its methods directly.
	 */
	public class StringServiceBinder extends Binder {
		public StringsService getService() {
			return StringsService.this;
		}
	}

	/**
	 * Also serves as the cache file name whenever an empty file key is passed to the
	 * StringsServiceData helpers.
	 */
	public static final String TAG = StringsService.class.getSimpleName();

	/**
	 * Static string used to identify the application-key property
	 */
	public static final String APPLICATION_KEY = "APPLICATION_KEY";
	/**
	 * Static string used to identify the current language code property
	 */
	public static final String LANGUAGE_CODE = "LANGUAGE_CODE";
	/**
	 * Static string used to identify the log-enabled property
	 */
	public static final String IS_LOG_ENABLED = "IS_LOG_ENABLED";
	/**
	 * Static string used to identify the private-key property
	 */
	public static final String PRIVATE_KEY = "PRIVATE_KEY";
	/**
	 * Static string used to identify the file-directory property
	 */
	public static final String FILE_DIRECTORY = "FILE_DIRECTORY";
	/**
	 * Static string used to identify the file-name property
	 */
	public static final String FILE_NAME = "FILE_NAME";
	/**
	 * Static string used to identify the resource-base-url property
	 */
	public static final String RESOURCE_BASE_URL = "RESOURCE_BASE_URL";

	/**
	 * Check if logging is enabled
	 */
	public static boolean isLogEnabled() {
		// The flag is static, so enabling it through one bind affects every instance and the
		// nested cache helpers.
		return LOG_ENABLED;
	}

	public static void setLogEnabled(boolean enabled) {
		LOG_ENABLED = enabled;
	}

	public static void setCurrentLanguageCode(String languageCode) {
		// A null or empty code is ignored and the previous code stays; a new code only affects
		// downloads started by a later initialize.
		if (TextUtils.isEmpty(languageCode)) {
			return;
		}
		data.currentLanguageCode = languageCode;
	}

	/**
	 * Cached string data
	 */
	private static StringsServiceData data = new StringsServiceData();
	/**
	 * Both download URLs end with these two parts joined, giving "strings.xml".
	 */
	private static final String FILENAME_PREFIX = "strings";
	private static final String FILENAME_SUFFIX = ".xml";

	
	/**
	 * Returns the map held by the shared data itself, not a copy, so callers see later merges in
	 * place.
	 */
	public static Map<String, ArrayList<String>> currentArrays() {
		return (data != null) ? data.currentArrays : null;
	}

	public static String currentLanguageCode() {
		return (data != null) ? data.currentLanguageCode : "";
	}

	public static Map<String, String> currentStrings() {
		return (data != null) ? data.currentStrings : null;
	}

	/**
	 * Static log-enabled
	 */
	private static boolean LOG_ENABLED = false;
	/**
	 * Binder given to clients
	 */
	private final IBinder mBinder = new StringServiceBinder();

	/**
	 * ErrorHandler used for xml-parsing
	 */
	private ErrorHandler errorHandler = new ErrorHandler() {

		@Override
		public void warning(SAXParseException exception) throws SAXException {
			LogCat.e(TAG, exception.getMessage(), exception);
		}

		@Override
		public void fatalError(SAXParseException exception) throws SAXException {
			LogCat.e(TAG, exception.getMessage(), exception);
		}

		@Override
		public void error(SAXParseException exception) throws SAXException {
			LogCat.e(TAG, exception.getMessage(), exception);
		}
	};
	/**
	 * Current file directory for the app data
	 */
	private File fileDirectory = null;
	/**
	 * Current file name used for app data
	 */
	private String fileName = null;

	/**
	 * Is service initializing
	 */
	private boolean initializing = false;
	/**
	 * Has targeted language-pass file loaded and parsed successfully
	 */
	private boolean languagePass = false;
	/**
	 * Current listener tracking for state changes
	 */
	private StringsService.StringServiceListener mListener = null;
	/**
	 * Has default pass file loaded and parsed successfully
	 */
	private boolean standardPass = false;
	/**
	 * Instance of strings-xml-handler used to parse the language xml
	 */
	private StringsXMLHandler xmlHandler = new StringsXMLHandler();
	/**
	 * Instance of strings-xml-handler used to parse the default xml
	 */
	private StringsXMLHandler xmlHandler_standard = new StringsXMLHandler();

		
	/**
	 * Leaves the shared static data as it is.
	 */
	public StringsService() {
		
	}
	public StringsService(File fileDirectory, String fileName) {
		
		// On any read failure getObject returns null and the current shared data is kept; the
		// arguments are not stored in the fields, so attemptSave does nothing until a location is
		// set through onBind, onStartCommand or setFileDirectoryAndFileName.
		StringsServiceData temp = StringsServiceData.getObject(fileDirectory, fileName);
		if(temp != null){
			data = temp;
		}
	}
	/**
	 * Load data from device if running on Android device
	 */
	private void attemptLoad() {
		// Both a directory and a non-empty name are required; otherwise nothing is loaded.
		if ( !(fileDirectory == null || TextUtils.isEmpty(fileName) ) ) {

			StringsServiceData obj =StringsServiceData.getObject(fileDirectory,
					fileName);
			if (obj != null) {
				// Replaces the whole shared object, including the language code and base URL it
				// holds.
				data = obj;
			}

		}
	}

	/**
	 * Save data to device if running on Android device
	 */
	private void attemptSave() {
		// Skipped while a download is running; the callback clears initializing before calling
		// this, so that order is needed for the merged result to be saved.
		if (!this.initializing) {
			if ( !(fileDirectory == null || TextUtils.isEmpty(fileName) ) ) {

				StringsServiceData.saveObject(data, fileDirectory,
						fileName);

			}
		}
	}

	public File getFileDirectory() {
		return fileDirectory;
	}

	public String getFileName() {
		return fileName;
	}

	public StringsService.StringServiceListener getListener() {
		return mListener;
	}

	public void setListener(
			StringsService.StringServiceListener listener) {
		mListener = listener;
	}

	/**
	 * The base URL lives in the serialized data, so it is saved with the cache and restored by
	 * attemptLoad.
	 */
	public String getResourceBaseURL() {
		return data.resourceBaseURL;
	}

	public void setResourceBaseURL(String resourceBaseURL) {
		data.resourceBaseURL = resourceBaseURL;
	}

	/**
	 * Turn off external entity resolution on the reader where supported
	 */
	private static void disableExternalEntities(XMLReader xr) {
		// SAXNotRecognizedException and SAXNotSupportedException are subclasses of SAXException,
		// so a reader that rejects either feature is still used.
		try {
			xr.setFeature("http://xml.org/sax/features/external-general-entities", false);
			xr.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		} catch (SAXException e) {
			// the reader does not support these features
		}
	}

	/**
	 * Load cached strings and download app specific strings files
	 */
	public void initialize(final IAltazo altazo) {
		// Check if current language has non-empty "data" and default not-empty
		// "data" exists

		if (LOG_ENABLED) {
			LogCat.d(TAG, Unsigned.g(""));
		}

		// check if already initialization in process... not plans to download
		// multiple times
		if (this.initializing || TextUtils.isEmpty(data.currentLanguageCode)
				|| TextUtils.isEmpty(data.resourceBaseURL)
				|| altazo.getResourceLoader() == null) {
			// Returns silently, with no listener call, while a run is in progress or when the
			// language code, base URL or resource loader is missing.
			return;
		}

		// Both passes start as successful and are cleared by any failure below; the callback reads
		// them to decide what to merge.
		this.initializing = true;
		this.standardPass = true;
		this.languagePass = true;

		// The first object downloads and parses and always returns null; the second handles the
		// outcome, where isNull merges the parsed values and onException only clears the
		// initializing flag.
		AltazoTask.execute(altazo, TAG, PortableDataWriter.g(""),
				new IAltazoExecutor<AltazoResponse>() {
					@Override
					public AltazoResponse execute(AltazoTaskObjects objects,
							Map<String, Object> responses) throws AltazoException {

						// Built from the base URL, the value of UNumber.g and the fixed file name;
						// the data fields are read when the task runs, not when initialize was
						// called.
						String locationURLStandard = data.resourceBaseURL
								+ UNumber.g("") + FILENAME_PREFIX
								+ FILENAME_SUFFIX;

						// Every underscore in the code is replaced by the value of UNumber.g, and
						// the result is prefixed with the value of ParamBuilder.g; for "pt_BR"
						// this gives ParamBuilder.g value + "pt" + UNumber.g value + "BR", while
						// "en" just gets the prefix.
						String languageCodeTemp = data.currentLanguageCode.contains("_") ? (new StringBuilder()).append(ParamBuilder.g("")).append(data.currentLanguageCode.replace("_", UNumber.g(""))).toString(): (new StringBuilder()).append(ParamBuilder.g("")).append(data.currentLanguageCode).toString();
								
						// The language URL inserts that code segment and a second ParamBuilder.g
						// value between the base URL and the file name.
						String locationURLLanguage = data.resourceBaseURL
								+ languageCodeTemp + ParamBuilder.g("")
								+ FILENAME_PREFIX + FILENAME_SUFFIX;

						ResponseWrapper responseStandard = null;
						ResponseWrapper responseLanguage = null;
						InputStream isStandard = null;
						// A failed standard download clears only standardPass; the language
						// download below is still attempted, so each pass succeeds or fails on its
						// own.
						try {
							responseStandard = altazo.getResourceLoader()
									.loadGet(locationURLStandard, null,
											StringsService.isLogEnabled(),
											altazo.getLogTag(), objects);
						} catch (Exception e) {

							LogCat.e(TAG, e.getMessage(), e);
							standardPass = false;
						} catch (Throwable e) {
							final AltazoException altazoException = new AltazoException(
									e);

							LogCat.e(TAG, altazoException.getMessage(),
									altazoException);
							standardPass = false;
						}

						if (responseStandard != null) {
							isStandard = responseStandard.inputStream;
						}

						try {
							responseLanguage = altazo.getResourceLoader()
									.loadGet(locationURLLanguage, null,
											StringsService.isLogEnabled(),
											altazo.getLogTag(), objects);
						} catch (Exception e) {

							LogCat.e(TAG, e.getMessage(), e);
							languagePass = false;
						} catch (Throwable e) {
							final AltazoException altazoException = new AltazoException(
									e);

							LogCat.e(TAG, altazoException.getMessage(),
									altazoException);
							languagePass = false;
						}
						
						InputStream isLanguage = null;
						if (responseLanguage != null) {
							isLanguage = responseLanguage.inputStream;
						}

						// Load and parse standard strings if possible
						SAXParserFactory spf = SAXParserFactory.newInstance();
						// Parsing is attempted only when a stream was received and no earlier step
						// of this pass failed.
						if (isStandard != null && standardPass) {
							// Get the XMLReader of the SAXParser we created
							SAXParser sp = null;
							try {
								sp = spf.newSAXParser();
							} catch (ParserConfigurationException e) {
								
								e.printStackTrace();
								standardPass = false;
							} catch (SAXException e) {
								
								e.printStackTrace();
								standardPass = false;
							}

							XMLReader xr = null;
							try {
								xr = sp.getXMLReader();
							} catch (SAXException e) {
								
								e.printStackTrace();
								standardPass = false;
							}

							disableExternalEntities(xr);

							// Create a new ContentHandler and apply it to the
							// XML-Reader
							xmlHandler_standard.reset();
							xr.setContentHandler(xmlHandler_standard);

							xr.setErrorHandler(errorHandler);

							// Parse the xml-data from our URL
							InputSource is = new InputSource(isStandard);
							// Forces UTF-8 decoding of the downloaded stream.
							is.setEncoding("UTF-8");

							try {
								xr.parse(is);
							} catch (IOException e) {

								LogCat.e(TAG, e.getMessage(), e);
								// A parse failure clears the pass flag, so any values read before
								// the failure are not merged.
								standardPass = false;
							} catch (SAXException e) {

								LogCat.e(TAG, e.getMessage(), e);
								standardPass = false;
							}

						}

						// Load and parse language specific strings if possible
						if (isLanguage != null && languagePass) {
							// Get the XMLReader of the SAXParser we created
							SAXParser sp = null;
							try {
								sp = spf.newSAXParser();
							} catch (ParserConfigurationException e) {
								
								e.printStackTrace();

								languagePass = false;
							} catch (SAXException e) {

								e.printStackTrace();
								languagePass = false;
							}

							XMLReader xr = null;
							try {
								xr = sp.getXMLReader();
							} catch (SAXException e) {
								
								e.printStackTrace();
								languagePass = false;
							}

							disableExternalEntities(xr);

							// Create a new ContentHandler and apply it to the
							// XML-Reader
							xmlHandler.reset();
							xr.setContentHandler(xmlHandler);

							xr.setErrorHandler(errorHandler);

							// Parse the xml-data from our URL
							InputSource is = new InputSource(isLanguage);
							is.setEncoding("UTF-8");
							try {
								xr.parse(is);
							} catch (IOException | SAXException se) {
								if (altazo.isLogEnabled()) {
									LogCat.e(altazo.getLogTag(), se.getMessage(), se);
								}
								languagePass = false;
							}
						}

						return null;
					}
				}, new AltazoCallback<AltazoResponse>() {

					@Override
					public void isNull(Object... params) {
						// When both passes failed, the existing cached strings and arrays are kept
						// untouched.
						if (!standardPass && !languagePass) {
							initializing = false;
						} else {
							// update data from pass (entirely or partial)
							data.currentStrings.clear();
							data.currentArrays.clear();

							if (standardPass) {
								data.currentStrings.putAll(xmlHandler_standard.getStringValues());

								data.currentArrays.putAll(xmlHandler_standard.getArrayValues());

							}

							if (languagePass) {
								data.currentStrings.putAll(xmlHandler.getStringValues());

								data.currentArrays.putAll(xmlHandler.getArrayValues());

							}
							// Must be cleared before attemptSave, which does nothing while
							// initializing is true.
							initializing = false;

							attemptSave();

						}							
			    		// Reached from both branches, so listeners hear about failed runs as well.
			    		if (mListener != null) {
			    			mListener.onLoadFinished(data.currentLanguageCode);
			    		}

					}

					@Override
					public void onException(
							AltazoException altazoException, Object... objects) {

						if (LOG_ENABLED) {
							LogCat.e(TAG,
									FieldMapper.g("")
											+ altazoException.getMessage(), altazoException);
						}

						// Clearing the flag lets a later initialize call try again; the listener
						// is not notified here.
						initializing = false;
					}
				});

	}

	@Override
	public IBinder onBind(Intent intent) {

		Bundle extras = intent.getExtras();
		// Without extras nothing is configured and the binder is still returned.
		if (extras != null) {

			// Read the log-enabled flag if present
			if (extras.containsKey(IS_LOG_ENABLED)) {
				LOG_ENABLED = extras.getBoolean(IS_LOG_ENABLED);
			}

			// Both keys must be present and non-empty; otherwise any previously set location
			// stays.
			if (extras.containsKey(FILE_NAME)
					&& extras.containsKey(FILE_DIRECTORY)) {

				String tempDir = extras.getString(FILE_DIRECTORY);
				String tempFileName = extras.getString(FILE_NAME);

				if (!TextUtils.isEmpty(tempDir) && !TextUtils.isEmpty(tempFileName)) {
					fileDirectory = new File(tempDir);
					fileName = tempFileName;
				}
			}

			// Loading happens before the URL and language code are read, so extras override the
			// values restored from the cache file.
			attemptLoad();

			// Read the resource base URL if it has a value
			if (extras.containsKey(RESOURCE_BASE_URL)) {

				String resourceBaseURL = extras.getString(RESOURCE_BASE_URL);
				if (!TextUtils.isEmpty(resourceBaseURL)) {
					data.resourceBaseURL = resourceBaseURL;
				}
			}

			if (extras.containsKey(LANGUAGE_CODE)) {
				String languageCode = extras.getString(LANGUAGE_CODE);
				if (!TextUtils.isEmpty(languageCode)) {
					data.currentLanguageCode = languageCode;
				}
			}

		}

		return mBinder;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {

		// Only records the cache location; nothing is loaded or downloaded here.
		String tempDir = intent.getStringExtra(FILE_DIRECTORY);
		String tempFileName = intent.getStringExtra(FILE_NAME);

		if (!TextUtils.isEmpty(tempDir) && !TextUtils.isEmpty(tempFileName)) {
			fileDirectory = new File(tempDir);
			fileName = tempFileName;
		}

		return super.onStartCommand(intent, flags, startId);
	}

	/**
	 * Set app file directory and file-name
	 * 
	 * @param fileDirectory
	 * @param fileName
	 */
	public void setFileDirectoryAndFileName(File fileDirectory, String fileName) {
		// No checks are made; a null directory or empty name makes attemptLoad and attemptSave do
		// nothing.
		this.fileDirectory = fileDirectory;
		this.fileName = fileName;
	}

	/**
	 * Gets a string for the current language code or the default resources.
	 * 
	 * @param resID The resource id for the string
	 * @return the string for the specified resource
	 */
	public String string(int resID) {

		// Uses the entry name, so R.string.title is looked up as "title"; an unknown id makes
		// getResourceEntryName throw Resources.NotFoundException.
		String strName = getResources().getResourceEntryName(resID);
		// Check if there is an id in the current strings
		if (TextUtils.isEmpty(strName)
				|| !data.currentStrings.containsKey(strName)) {

			if (LOG_ENABLED) {
				LogCat.d(
						TAG,
						PortableDataWriter.g("") + strName);
			}
			// Falls back to the packaged resource when no downloaded value exists for the name.
			return this.getString(resID);
		}

		if (LOG_ENABLED) {
			LogCat.d(
					TAG,
					Unsigned.g("") + strName);
		}
		return data.currentStrings.get(strName);
	};

	/**
	 * Gets a string array for the current language code or the default
	 * resources.
	 * 
	 * @param resID
	 *            containing the array's id
	 * @return The string array for the specified resource
	 */
	public String[] stringArray(int resID) {

		String arrName = getResources().getResourceEntryName(resID);
		// Check if there is an id in the current strings
		if (TextUtils.isEmpty(arrName)
				|| !data.currentArrays.containsKey(arrName)) {

			if (LOG_ENABLED) {
				LogCat.d(
						TAG,
						PortableDataWriter.g("") + arrName);
			}
			// Same fallback as string, using the packaged array.
			return this.getResources().getStringArray(resID);
		}

		if (LOG_ENABLED) {
			LogCat.d(
					TAG,
					Unsigned.g("") + arrName);
		}
		ArrayList<String> strings = data.currentArrays.get(arrName);

		// convert the ArrayList<String> to a String[] object
		String[] stringArray = strings.toArray(new String[strings
				.size()]);

		return stringArray;
	}

	

	/**
	 * Static data for caching
	 * 
	 * 
	 */
	public static class StringsServiceData implements Serializable {
		/**
		 * A fixed value keeps earlier cache files readable as long as the fields stay compatible.
		 */
		private static final long serialVersionUID = -6732307704721224908L;
		/**
		 * These maps are cleared and refilled in place by the initialize callback, never replaced
		 * there.
		 */
		public Map<String, ArrayList<String>> currentArrays = new HashMap<String, ArrayList<String>>();
		public String currentLanguageCode = "";
		public Map<String, String> currentStrings = new HashMap<String, String>();
		private String resourceBaseURL = "";

		public static boolean deleteObject(File executionDirectory, String object_key){
			boolean status = false;
			// Returns false when the directory is missing or no file matches; returns true when
			// listFiles gives null.
			if (executionDirectory.exists()) {
				File[] files = executionDirectory.listFiles();
				if (files == null)
					return true;
				// Walks the files from last to first and deletes only the first one whose name
				// matches.
				for (int i = files.length; --i >= 0;) {
					if (files[i].isFile()) {
						// Uses the same TAG fallback as getObject and saveObject, so all three
						// address the same file.
						String fileName = TextUtils.isEmpty(object_key) ? TAG : object_key;
						if (files[i].getName().equals(fileName)) {
					        status = files[i].delete();
					        if(LOG_ENABLED){
					        	LogCat.d(TAG, fileName + ApiManager.g("") + String.valueOf(status));
					        }
							break;
						}
					}
				}
			}
			return status;
		}
		public static StringsServiceData getObject(File executionDirectory, String object_name){
			// Returns null on any failure, such as a missing file, a rejected class or corrupt
			// data, logging the exception message when it has one.
			String fileName = TextUtils.isEmpty(object_name) ? TAG : object_name;
			File targetFile = new File(executionDirectory, fileName);
			FileInputStream fis = null;
	        ObjectInputStream ois = null;
	        StringsServiceData obj = null;
	        try {
	            fis = new FileInputStream(targetFile);
	            // Restricts deserialization to the classes named in isCachedDataClass; any other
	            // class in the stream throws InvalidClassException, which the catch below turns
	            // into a null result.
	            ois = new ObjectInputStream(fis) {
	            	@Override
	            	protected Class<?> resolveClass(ObjectStreamClass desc)
	            			throws IOException, ClassNotFoundException {
	            		if (!isCachedDataClass(desc.getName())) {
	            			throw new InvalidClassException(desc.getName());
	            		}
	            		return super.resolveClass(desc);
	            	}
	            };
	            obj = (StringsServiceData) ois.readObject();
	        }catch(Exception e){
	            String msg = e.getMessage();
	            if(!TextUtils.isEmpty(msg)){
	            	LogCat.d(TAG,msg); 
	            }
	        }finally {
	            try {
	            	if (fis != null){
	            		fis.close();
	            	}
	            	if (ois != null) {
	            		ois.close();
	            	}
	            }catch (Exception e){
	            
	            }
	        }
	        if(LOG_ENABLED){
	        	LogCat.d(TAG, fileName + UNumber.g(""));
	        }
	        return obj;
		}
		/**
		 * Exact name matches only, covering the data class and the collection and String types its
		 * fields use.
		 */
		private static boolean isCachedDataClass(String className) {
			return StringsServiceData.class.getName().equals(className)
					|| HashMap.class.getName().equals(className)
					|| ArrayList.class.getName().equals(className)
					|| String.class.getName().equals(className);
		}
		public static boolean saveObject(StringsServiceData object_data, File casheDirectory, String object_key){
			boolean status = true;
			// Creates missing parent directories; if that fails the error is logged and false is
			// returned before any write.
			if(!casheDirectory.exists()){
				status = casheDirectory.mkdirs();
			}
			if(status == false){
				LogCat.e(TAG, UNumber.g("") + casheDirectory.getAbsolutePath()); 
				return status;
			}
			String fileName = TextUtils.isEmpty(object_key) ? TAG : object_key;
			FileOutputStream fos = null;
	        ObjectOutputStream oos = null;
	        File targetFile = new File(casheDirectory, fileName);
	        try {
	            fos = new FileOutputStream(targetFile);
	            oos = new ObjectOutputStream(fos);
	            oos.writeObject(object_data);
	        }catch(Exception e){
	            status = false;
	        }finally {
	            try { 
	            	if (oos != null) {
	            		oos.close();
	            	}
	            	if (fos != null) {
	            		fos.close();
	            	}
	            	// A failed write removes the partly written file so a later getObject does not
	            	// read it.
	            	if (status == false) {
				        targetFile.delete();
	            	}
	            }catch (Exception e){
	            
	            }
	        }
	        if(LOG_ENABLED){
	        	LogCat.d(TAG, fileName+ ApiManager.g("") + String.valueOf(status));
	        }
	        return status;
		}
		public StringsServiceData() {
	
		}
	}

	/**
	 * XML handler for strings-xml return data
	 * 
	 * 
	 */
	private static class StringsXMLHandler extends DefaultHandler {
		private static final String ITEM = "item";
		private static final String NAME = "name";
		private static final String RESOURCES = "resources";
		private static final String STRING = "string";
		private static final String STRING_ARRAY = "string-array";
		private Map<String, ArrayList<String>> arrayValues = new HashMap<String, ArrayList<String>>();
		private ArrayList<String> currentArrayValues = new ArrayList<String>();
		/**
		 * True between an element's start and its end; characters only collects text while it is
		 * set.
		 */
		private Boolean currentElement = false;
		private String currentName = "";
		private String currentValue = "";
		private Map<String, String> stringValues = new HashMap<String, String>();
		public static final String TAG = StringsXMLHandler.class
				.getSimpleName();

		
		public StringsXMLHandler() {
		
			
		}
		public Map<String, ArrayList<String>> getArrayValues() {
			return arrayValues;
		}

		private void setArrayValues(Map<String, ArrayList<String>> arrayValues) {
			this.arrayValues = arrayValues;
		}

		public Map<String, String> getStringValues() {
			return stringValues;
		}

		private void setStringValues(HashMap<String, String> stringValues) {
			this.stringValues = stringValues;
		}
		
		/**
		 * Replaces the maps instead of clearing them, so maps already returned by the getters keep
		 * their contents.
		 */
		public void reset(){
			this.setStringValues(new HashMap<String, String>());
			this.setArrayValues(new HashMap<String, ArrayList<String>>());
			this.currentArrayValues = new ArrayList<String>();
			this.currentName = "";
			this.currentValue = "";
		}

		@Override
		public void characters(char ch[], int start, int length) {
			if (this.currentElement) {
				// A parser may deliver one text node in several chunks, so the chunks are
				// appended.
				this.currentValue += new String(ch, start, length);
			}
		}

		@Override
		public void endElement(String namespaceURI, String localName,
				String qName) throws SAXException {
			this.currentElement = false;

			/** set value */
			if (localName.equalsIgnoreCase(STRING)) {
				// A repeated name overwrites the earlier value.
				this.getStringValues().put(currentName, currentValue);
				this.currentName = "";
			} else if (localName.equalsIgnoreCase(STRING_ARRAY)) {
				// add the array to the array map
				this.getArrayValues().put(currentName, currentArrayValues);
				this.currentName = "";
			} else if (localName.equalsIgnoreCase(ITEM)) {
				// Each item's text is appended in document order to the array currently open.
				this.currentArrayValues.add(currentValue);
			}
			// Reset after every end tag so text from one element never leaks into the next.
			currentValue = "";
		}

		@Override
		public void startElement(String uri, String localName, String qName,
				Attributes attributes) throws SAXException {
			this.currentElement = true;

			if (localName.equalsIgnoreCase(STRING)) {
				// A missing name attribute gives a null key.
				this.currentName = attributes.getValue(NAME);
			} else if (localName.equalsIgnoreCase(STRING_ARRAY)) {
				this.currentArrayValues = new ArrayList<String>();
				// Turned off so whitespace between the string-array tag and its first item is not
				// collected.
				this.currentElement = false;
				this.currentName = attributes.getValue(NAME);
			} else if (localName.equalsIgnoreCase(RESOURCES)) {
				// The root element clears all state, so each document starts empty.
				this.reset();
			}

		}

	}
}
