/*
 * Sends and receives named messages between peers on top of the network returned by getNetwork().
 * Each outgoing message is wrapped as a selector string followed by the serialized payload, and
 * networkReceivedData unwraps incoming bytes and offers them, in order, to a stream task, a
 * listener, a reflective handler and the delegate. Large payloads travel as chunked streams
 * handled by at most one send task and one receive task per messenger, each running a sleep-paced
 * polling loop on a thread pool. The network thread hands packets and replies to those tasks
 * through a single lock-guarded slot per task. Nothing is received until setEnabled(true)
 * registers the messenger as a network listener.
 */
package com.altazo.playfield.networkcore;

import com.altazo.playfield.networkcore.portabledata.PFPortableData;
import com.altazo.playfield.networkcore.portabledata.PortableDataWriter;
import com.altazo.playfield.networkcore.support.NetworkRoute;
import com.altazo.playfield.networkcore.support.wifi.WrappedAddress;
import com.altazo.sdk.api.FieldDetails;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.api.AltazoBaseObject;
import com.altazo.sdk.data.AltazoEndpoints;
import com.altazo.utils.AsyncRunner;
import com.altazo.utils.CancelableCallable;
import com.altazo.utils.ThreadPooler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.MessageFormat;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.TreeMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Acts as a network listener: once enabled, incoming bytes for this messenger arrive through
 * networkReceivedData, and the stream tasks report their progress back through the same listener
 * callbacks.
 */
public class PFMessenger extends PlayfieldCommon implements PFNetworkListener {

	/**
	 * Fallback receiver for messages that no stream task, listener or handler consumed; data is
	 * null when the message carried no payload.
	 */
	public interface IDelegate {
		void pfUnhandledMessage(String msgStr, PFPortableData data, String fromPeerId);
	}

	/**
	 * Created lazily by getInstance; no code here removes entries, so a named instance stays
	 * cached once created.
	 */
	private static HashMap<String, PFMessenger> instances = null;

	/**
	 * Get PlayfieldMessenger instance with default name
	 * @return
	 */
	public static PFMessenger getInstance() {
		// Delegates to the named overload with one fixed name, so repeated calls return the same
		// cached instance.
		return getInstance(AltazoBaseObject.xorDecode(""));
	}

	/**
	 * Get named instance of PlayfieldMessenger and create new instance if named instance does not exist
	 * @param name
	 * @return
	 */
	public static PFMessenger getInstance(String name) {
		// The map is built on first use rather than at class load.
		if (instances == null)
			instances = new HashMap<String, PFMessenger>();
		// An existing name returns the cached instance; a new instance is built only for a name
		// not yet seen.
		if (!instances.containsKey(name)) {
			instances.put(name, new PFMessenger(name));
		}
		return instances.get(name);
	}

	/**
	 * Stream defaults, copied into each task when it starts; changing them through the setters
	 * affects only streams started afterwards.
	 */
	private int mStreamMaxRetryCount = 10;
	private long mStreamResendTimeout = 750;
	private int mStreamMaxPacketSize = 512;
	private long mStreamTotalTimeout = 30*1000;
	private long mStreamThreadSleepMillis = 50;

	/**
	 * Calling the constructor directly gives an instance that is not entered in the static cache,
	 * so getInstance with the same name returns a different object.
	 */
	public PFMessenger(String name) {
		super(name, PFMessenger.class);
	}

	private IDelegate mDelegate;
	/**
	 * Selector to target object and reflected method; one entry per selector, so a later
	 * registration replaces the earlier one.
	 */
	private final TreeMap<String, ObjectAndMethod> mMessageHandlers = new TreeMap<String, ObjectAndMethod>();
	/**
	 * Selector to listener; checked before the reflective handlers during dispatch.
	 */
	private final TreeMap<String, PFMessageListener> mMessageListeners = new TreeMap<String, PFMessageListener>();
	/**
	 * Selectors whose incoming streams are delivered packet by packet to a listener.
	 */
	private final TreeMap<String, PFMessageStreamListener> mMessageStreamListeners = new TreeMap<String, PFMessageStreamListener>();
	/**
	 * Selectors whose incoming streams are written to an output stream; preferred over a listener
	 * when both exist for a selector.
	 */
	private final TreeMap<String, PFMessageOutputStream> mMessageOutputStreams = new TreeMap<String, PFMessageOutputStream>();
	/**
	 * Mirrors whether this messenger is currently registered as a network listener.
	 */
	private boolean enabled = false;

	/**
	 * When false, the first consumer in dispatch order that handles a message keeps the later ones
	 * from seeing it; when true, every registered consumer is offered the message.
	 */
	private boolean mMultiHandleMessages = false;

	/**
	 * The one outgoing stream; startStreaming replaces it only when the previous task has stopped
	 * running.
	 */
	private SendStreamASyncTask mSendStreamASyncTask;
	/**
	 * Sender side of a stream. Each packet is a portable data list: 1, packet index, then on
	 * packet 0 only the send mode ordinal, total byte length or -1 and packet count, then the byte
	 * count and the bytes. Replies from the receiver arrive as 0, flag, index, where flag 1
	 * acknowledges and flag 0 asks for a resend.
	 */
	private class SendStreamASyncTask extends CancelableCallable<Boolean> {

		private String mMessageStr;
		private PFMessageInputStream mInputStream;
		private PFPeer mPeer;
		private PFNetworkSendMode mSendMode;
		private boolean mRunning;

		/**
		 * Kept so a resend can repeat exactly the last packet read.
		 */
		private PFPortableData mCurrentPacketData;
		/**
		 * Stays -1 when the input stream cannot report its size.
		 */
		private int mTotalPacketCount = -1;
		/**
		 * Index of the packet last read; -1 before the first read, so the first increment gives
		 * packet 0.
		 */
		private int mCurrentPacket = -1;

		/**
		 * Highest acknowledged index; starting equal to mCurrentPacket at -1 makes the first
		 * reliable pass read packet 0 straight away.
		 */
		private int mLastVerifiedPacket = -1;
		/**
		 * Single slot written by queueResponse on the network thread and consumed under mLock; a
		 * reply not yet consumed is overwritten by the next.
		 */
		private PFPortableData mLastResponse;
		/**
		 * Send time drives resends; new-packet time drives the total timeout.
		 */
		private long mLastSendTimestamp = System.currentTimeMillis();
		private long mLastNewPacketTimestamp = mLastSendTimestamp;

		// set configurable stuff
		private long mResendTimeout = 750;
		private long mThreadSleepMillis = 50;

		/**
		 * Computed in call from the route limit; used as both buffer size and read length.
		 */
		private int mPacketSize;
		private int mMaxPacketSize = 512;

		private long mTimeout = 30*1000;

		/**
		 * Guards only mLastResponse, the state shared with the network thread.
		 */
		private Lock mLock = new ReentrantLock(false);

		/**
		 * ASyncTask for performing outgoing stream transfers
		 * @param message
		 * @param istream
		 * @param toPeer
		 * @param mode
		 * @param resendTimeout
		 * @param totalTimeout
		 * @param sleeptime
		 * @param maxPacketSize
		 */
		public SendStreamASyncTask(String message, PFMessageInputStream istream, PFPeer toPeer, PFNetworkSendMode mode, long resendTimeout, long totalTimeout, long sleeptime, int maxPacketSize) {
			mMessageStr = message;
			mInputStream = istream;
			mPeer = toPeer;
			mSendMode = mode;

			mResendTimeout = resendTimeout;
			mMaxPacketSize = maxPacketSize;
			mThreadSleepMillis = sleeptime;
			mTimeout = totalTimeout;
			mRunning = true;
		}

		@Override
		public Boolean call() {
			// Without a route to the peer there is no packet limit to size packets by, so the task
			// ends with false.
			NetworkRoute route = mPeer.getAssociatedNetworkRoute();
			if (route != null) {
				// reserve message and peer id string size
				mPacketSize = route.getPacketMaxSize() - mMessageStr.getBytes().length - mPeer.getID().getBytes().length;
				// reserve space for array value lengths, packet header fields and data metadata
				mPacketSize = mPacketSize - 3 - 24 - 100;
				if (mPacketSize > mMaxPacketSize) {
					mPacketSize = mMaxPacketSize;
				}
				if (mInputStream.isSizeKnown()) {
					// Rounds up so a short tail still gets a packet, e.g. 1300 bytes at 512 per
					// packet gives 2.54, so 3 packets.
					mTotalPacketCount = (int) Math.ceil((double)mInputStream.getTotalByteLength() / (double)mPacketSize);
					logD(MessageFormat.format(FieldDetails.xorDecode(""), mTotalPacketCount, mPacketSize));
				}

				mCurrentPacket = -1;
				mLastVerifiedPacket = -1;

				// Announces the stream to the network's listeners; the count is -1 when the size
				// is unknown.
				getNetwork().networkStreamStarted(false, mMessageStr, mPeer, mSendMode, mTotalPacketCount);

				logD(MessageFormat.format(PortableDataWriter.xorDecode(""), mMessageStr, mPeer.getID(), mSendMode, mTotalPacketCount));
				// Reused for every read; each packet copies only the bytes actually read.
				byte[] buffer = new byte[mPacketSize];

				// Runs until a return below or until stopStreamingOut clears mRunning, which
				// leaves the loop and returns true.
				while (mRunning) {
					boolean resendLast = false;
					boolean readNext = false;
					// Reliable mode waits for an acknowledgement before reading the next packet;
					// unreliable mode reads every pass.
					if (mSendMode.equals(PFNetworkSendMode.Reliable)) {
						mLock.lock();
						try {
							if (mLastResponse != null) {
								// Flag 0 means the receiver asks for a resend; resendLast is set
								// before the stale check, so even a stale resend request triggers
								// one.
								boolean restart = mLastResponse.getInt(1) == 0;
								resendLast = restart;
								int packetIndex = mLastResponse.getInt(2);
								// Replies for packets already acknowledged are only logged, so
								// late duplicates cannot move the counters backwards.
								if (packetIndex <= mLastVerifiedPacket) {
									logV(MessageFormat.format(FieldDetails.xorDecode(""), mMessageStr, mPeer.getID(), mSendMode, packetIndex));
								} else {
									// A resend request moves the current index to the one the
									// receiver asked for, while an acknowledgement advances the
									// verified index.
									if (restart) {
										mCurrentPacket = packetIndex;
									} else  {
										mLastVerifiedPacket = packetIndex;
									}
								}
								logV(MessageFormat.format(PortableDataWriter.xorDecode(""), mMessageStr, mPeer.getID(), mSendMode, packetIndex, mLastVerifiedPacket, mCurrentPacket, restart));
								// Cleared so each reply is acted on once.
								mLastResponse = null;
							}
						} finally {
							mLock.unlock();
						}

						// Unequal means the current packet is still waiting for its
						// acknowledgement.
						if (mCurrentPacket != mLastVerifiedPacket) {
							// The current packet falling behind the verified one is an
							// inconsistent state, so the stream ends with false.
							if (mCurrentPacket < mLastVerifiedPacket) {
								logE(MessageFormat.format(PortableDataWriter.xorDecode(""), mMessageStr, mPeer.getID(), mSendMode, mCurrentPacket, mLastVerifiedPacket));
								mRunning = false;
								return false;
							} else if (resendLast) {
								// Only logged here; the resend itself happens after this block.
								logW(MessageFormat.format(FieldDetails.xorDecode(""), mMessageStr, mPeer.getID(), mSendMode, mCurrentPacket));
							} else {
								logV(MessageFormat.format(PortableDataWriter.xorDecode(""), mMessageStr, mPeer.getID(), mSendMode, mCurrentPacket, mLastVerifiedPacket, mTotalPacketCount, mPacketSize));
								long currentTime = System.currentTimeMillis();
								// Measured from the last new packet, not from the stream start,
								// and resends do not reset it, so with the default 30000 ms one
								// packet may wait at most 30 seconds for its acknowledgement.
								if (currentTime - mLastNewPacketTimestamp > mTimeout) {
									logE(MessageFormat.format(FieldDetails.xorDecode(""), mMessageStr, mPeer.getID(), mSendMode, mCurrentPacket));
									mRunning = false;
									return false;
								} else if (currentTime - mLastSendTimestamp > mResendTimeout){
									resendLast = true;
									logV(MessageFormat.format(PortableDataWriter.xorDecode(""), mMessageStr, mPeer.getID(), mSendMode, mCurrentPacket));
								}
							}
						} else {
							// On the first pass both indices are -1, so this branch runs and
							// reports packet -1 as acknowledged before packet 0 is read.
							logV(MessageFormat.format(FieldDetails.xorDecode(""), mMessageStr, mPeer.getID(), mSendMode, mCurrentPacket, mTotalPacketCount, mPacketSize));
							getNetwork().networkStreamPacketUpdate(false, mMessageStr, mPeer, mSendMode, mCurrentPacket, true, false);
							readNext = true;
						}
					} else {
						// Unreliable streams are paced only by the sleep at the end of each pass.
						readNext = true;
					}

					// Repeats mCurrentPacketData, the last packet read, through the same send mode
					// as the original.
					if (resendLast) {
						getNetwork().networkStreamPacketUpdate(false, mMessageStr, mPeer, mSendMode, mCurrentPacket, false, true);
						if (mSendMode.equals(PFNetworkSendMode.Reliable)) {
							sendReliableMessage(mMessageStr, mCurrentPacketData, mPeer.getID());
						} else {
							sendMessage(mMessageStr, mCurrentPacketData, mPeer.getID());
						}
						// Only the send time is refreshed, so resends do not extend the total
						// timeout.
						mLastSendTimestamp = System.currentTimeMillis();
					} else if (readNext) {
						// Advanced before reading, so packet numbers start at 0 and match the
						// index written into the packet.
						mCurrentPacket++;
						// An input stream that became unusable ends the transfer with false.
						if (!mInputStream.isValid()) {
							logW(MessageFormat.format(FieldDetails.xorDecode(""), mMessageStr, mPeer.getID(), mSendMode));
							mRunning = false;
							return false;
						} else  {
							int bytesRead = -1;
							try {
								// A read may return fewer bytes than requested; the packet records
								// the real count below.
								bytesRead = mInputStream.getInputStream().read(buffer, 0, mPacketSize);
							} catch (Exception e) {
								if (mInputStream != null && mInputStream.isSizeKnown()) {
									logE(MessageFormat.format(PortableDataWriter.xorDecode(""), mMessageStr, mPeer.getID(), mSendMode, mCurrentPacket, mTotalPacketCount), e);
								} else {
									logE(MessageFormat.format(FieldDetails.xorDecode(""), mMessageStr, mPeer.getID(), mSendMode, mCurrentPacket), e);
								}
								mRunning = false;
								return false;
							}
							// A read of 0 or -1 bytes is taken as the end of the input.
							if (bytesRead > 0) {
								mCurrentPacketData = new PFPortableData();

								// Item 0 of 1 tells networkReceivedData and parsePacket that this
								// came from the sending side.
								mCurrentPacketData.addItem( 1 );	// outgoing packet

								mCurrentPacketData.addItem( mCurrentPacket );
								// Only packet 0 carries the header the receiver uses to learn
								// mode, size and count.
								if (mCurrentPacket == 0) {
									mCurrentPacketData.addItem( mSendMode.ordinal() );
									mCurrentPacketData.addItem( mInputStream.isSizeKnown() ? mInputStream.getTotalByteLength() : -1L );
									mCurrentPacketData.addItem( mTotalPacketCount );
								}
								// Lets the receiver compare the announced length against the array
								// it decodes.
								mCurrentPacketData.addItem( bytesRead );
								try {
									// Copying the read range keeps a later read from changing a
									// packet already queued or kept for a resend.
									mCurrentPacketData.addItem( Arrays.copyOfRange(buffer, 0, bytesRead) );
								} catch (Exception e) {
									if (mInputStream != null && mInputStream.isSizeKnown()) {
										logE(MessageFormat.format(FieldDetails.xorDecode(""), mMessageStr, mPeer.getID(), mSendMode, mCurrentPacket, mTotalPacketCount), e);
									} else {
										logE(MessageFormat.format(PortableDataWriter.xorDecode(""), mMessageStr, mPeer.getID(), mSendMode, mCurrentPacket), e);
									}
								}

								if (mInputStream.isSizeKnown()) {
									logD(MessageFormat.format(FieldDetails.xorDecode(""), mMessageStr, mPeer.getID(), mSendMode, mCurrentPacket, mTotalPacketCount));
								} else {
									logD(MessageFormat.format(PortableDataWriter.xorDecode(""), mMessageStr, mPeer.getID(), mSendMode, mCurrentPacket));
								}

								if (mSendMode.equals(PFNetworkSendMode.Reliable)) {
									sendReliableMessage(mMessageStr, mCurrentPacketData, mPeer.getID());
								} else {
									sendMessage(mMessageStr, mCurrentPacketData, mPeer.getID());
								}
								// A new packet resets both the resend timer and the total timeout.
								mLastSendTimestamp = mLastNewPacketTimestamp = System.currentTimeMillis();
							} else {
								// done sending
								if (sentAllPackets()) {
									logD(MessageFormat.format(PortableDataWriter.xorDecode(""), mMessageStr, mPeer.getID(), mSendMode, mCurrentPacket));
									mRunning = false;
									return true;
								} else {
									logW(MessageFormat.format(FieldDetails.xorDecode(""), mMessageStr, mPeer.getID(), mSendMode, mCurrentPacket, mTotalPacketCount));
									mRunning = false;
									return false;
								}
							}
						}
					}
					try {
						// An interrupt is printed and the loop carries on; only mRunning or a
						// return ends it.
						Thread.sleep(mThreadSleepMillis);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				// Reached only when mRunning was cleared from outside the loop.
				mRunning = false;
				return true;
			} else {
				// could not get route for address
				logW(MessageFormat.format(PortableDataWriter.xorDecode(""), mMessageStr, mPeer.getID()));
				mRunning = false;
				return false;
			}
		}

		public int currentPacket() {
			return mCurrentPacket;
		}

		public boolean isRunning() {
			return mRunning;
		}

		public void setRunning(boolean mRunning) {
			this.mRunning = mRunning;
		}

		public String getMessageStr() {
			return mMessageStr;
		}

		public PFPeer getPeer() {
			return mPeer;
		}

		public PFNetworkSendMode getSendMode() {
			return mSendMode;
		}

		/**
		 * With an unknown size there is no count to compare, so end of input always counts as
		 * complete.
		 */
		private boolean sentAllPackets() {
			if (mInputStream.isSizeKnown()) {
				return (mCurrentPacket >= mTotalPacketCount);
			}
			return true;
		}

		public int totalPacketCount() {
			return mTotalPacketCount;
		}

		/**
		 * Always returns true; the reply replaces any one not yet consumed.
		 */
		public boolean queueResponse(PFPortableData packet) {
			boolean result = true;
			mLock.lock();
			try {
				mLastResponse = packet;
			} finally {
				mLock.unlock();
			}
			return result;
		}
	}

	/**
	 * The one incoming stream; startStreamingIn creates it from the first packet of a new stream.
	 */
	private ReceiveStreamASyncTask mReceiveStreamASyncTask;
	/**
	 * Receiver side of a stream. The network thread queues packets through queuePacket, the call
	 * loop parses them into replies of 0, flag, index and sends them back, and accepted bytes go
	 * to either an output stream or a stream listener.
	 */
	private class ReceiveStreamASyncTask extends CancelableCallable<Boolean> {

		private String mMessageStr;
		private PFMessageOutputStream mOutputStream;
		private PFMessageStreamListener mStreamListener = null;
		private PFPeer mPeer;
		/**
		 * Unknown until packet 0 is parsed; while null, parsePacket treats the stream as reliable.
		 */
		private PFNetworkSendMode mSendMode = null;
		/**
		 * Index of the packet expected next; advanced only when a packet is acknowledged or
		 * skipped.
		 */
		private int mCurrentPacket = 0;
		/**
		 * -1 until the header arrives; isSizeKnown relies on that value.
		 */
		private int mTotalByteCount = -1;
		private int mTotalPacketCount = -1;
		private int mCurrentPacketByteCount;
		/**
		 * Resend requests sent for the current packet; reset whenever a packet is accepted or the
		 * cap is hit.
		 */
		private int mRetryCountForPacket = -1;

		/**
		 * Single slot filled by queuePacket and consumed by the call loop under mLock.
		 */
		private PFPortableData mCurrentInput = null;
		private PFPortableData mCurrentReply = null;
		/**
		 * Kept so the loop can repeat the last reply when the sender goes quiet.
		 */
		private PFPortableData mLastReply;
		private boolean mRunning;

		private long mTimeout = 30*1000;
		private int mMaxRetryCount = 5;
		private long mResendTimeout = 750;
		private long mThreadSleepMillis = 50;

		/**
		 * Set from the time the first packet is present, so the timeout counts from then.
		 */
		private long mLastPacketReceivedTime = -1;
		private long mLastSendTimestamp = System.currentTimeMillis();

		/**
		 * Guards mCurrentInput and mLastPacketReceivedTime, which the network thread writes.
		 */
		private Lock mLock = new ReentrantLock(false);
		private static final String REPLY_SELECTOR_MODIFIER = "";

		/**
		 * ASyncTask for executing incoming stream transfers
		 * @param message
		 * @param ostream
		 * @param toPeer
		 * @param currentInput
		 * @param retryCount
		 * @param resendTimeout
		 * @param timeout
		 * @param sleeptime
		 */
		public ReceiveStreamASyncTask(String message, PFMessageOutputStream ostream, PFPeer toPeer, PFPortableData currentInput, int retryCount, long resendTimeout, long timeout, long sleeptime) {
			mMessageStr = message;
			mOutputStream = ostream;
			mPeer = toPeer;

			mCurrentInput = currentInput;
			// With no initial packet the value stays -1, so the first timeout check in call sees
			// the full clock value as elapsed time.
			mLastPacketReceivedTime = currentInput != null ? System.currentTimeMillis() : -1;

			mTimeout = timeout;
			mResendTimeout = resendTimeout;
			mMaxRetryCount = retryCount;
			mThreadSleepMillis = sleeptime;
			mRunning = true;
		}

		/**
		 * ASyncTask for executing incoming stream transfers
		 * @param message
		 * @param listener
		 * @param toPeer
		 * @param currentInput
		 * @param retryCount
		 * @param resendTimeout
		 * @param timeout
		 * @param sleeptime
		 */
		public ReceiveStreamASyncTask(String message, PFMessageStreamListener listener, PFPeer toPeer, PFPortableData currentInput, int retryCount, long resendTimeout, long timeout, long sleeptime) {
			mMessageStr = message;
			mStreamListener = listener;
			mPeer = toPeer;

			mCurrentInput = currentInput;
			// Same as the output-stream constructor except that bytes go to the listener.
			mLastPacketReceivedTime = currentInput != null ? System.currentTimeMillis() : -1;

			mTimeout = timeout;
			mResendTimeout = resendTimeout;
			mMaxRetryCount = retryCount;
			mThreadSleepMillis = sleeptime;
			mRunning = true;
		}


		@Override
		public Boolean call() {
			// Reported before any packet is parsed, so the mode is still null and the count is
			// still -1.
			getNetwork().networkStreamStarted(true, mMessageStr, mPeer, mSendMode, mTotalByteCount);
			long currentTime;
			while (mRunning) {
				mLock.lock();
				try {
					// No packet waiting: check the timeout and possibly repeat the last reply.
					if (mCurrentInput == null) {
						currentTime = System.currentTimeMillis();
						// Measured from the last packet received, e.g. with the default 30000 ms
						// the stream fails after 30 seconds without input.
						if (currentTime - mLastPacketReceivedTime > mTimeout) {
							logE(MessageFormat.format(AltazoApiCall.xorDecode(""), mMessageStr, mPeer.getID(), mSendMode, mCurrentPacket));
							mRunning = false;
							return false;
						} else {
							logD(MessageFormat.format(WrappedAddress.xorDecode(""), mMessageStr, mPeer.getID(), mSendMode, mCurrentPacket));
						}

						mCurrentReply = null;
						// Repeats the last reply after the resend timeout so a lost
						// acknowledgement is eventually replaced; before any reply mLastReply is
						// null and nothing is sent.
						if (currentTime - mLastSendTimestamp > mResendTimeout) {
							logD(MessageFormat.format(AltazoApiCall.xorDecode(""), mMessageStr, mPeer.getID(), mSendMode));
							mCurrentReply = mLastReply;
						}
					} else {
						// A null result means nothing is sent for this packet, such as a rejected
						// packet or exhausted retries.
						mCurrentReply = parsePacket( mCurrentInput );
						mCurrentInput = null;
					}
				} finally {
					mLock.unlock();
				}

				// Sending happens outside the lock so the network thread can queue the next packet
				// meanwhile.
				if (mCurrentReply != null) {
					if (PFNetworkSendMode.Reliable.equals(mSendMode)) {
						sendReliableMessage(mMessageStr, mCurrentReply, mPeer.getID());
					} else {
						sendMessage(mMessageStr, mCurrentReply, mPeer.getID());
					}
					mLastSendTimestamp = System.currentTimeMillis();
					mLastReply = mCurrentReply;

					// Ends after the last packet is acknowledged, e.g. with 3 packets the
					// acknowledgement of packet 2 advances the index to 3, which equals the count.
					// Streams of unknown size never end here; they end by timeout or by
					// stopStreamingIn.
					if (isSizeKnown() && mCurrentPacket == mTotalPacketCount) {
						logI(MessageFormat.format(WrappedAddress.xorDecode(""), mMessageStr, mPeer.getID(), mSendMode));
						mRunning = false;
						return true;
					}
				}
				try {
					Thread.sleep(mThreadSleepMillis);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			mRunning = false;
			return true;
		}

		private boolean isSizeKnown() {
			return mTotalByteCount != -1;
		}

		/**
		 * Reads the fields in the order the sender writes them, advancing index, and returns the
		 * reply to send or null.
		 */
		private PFPortableData parsePacket(PFPortableData packet) {
			// Item 0 of every reply is 0, which routes it to the sending task on the other side;
			// item 1 of 1 means acknowledged.
			int resend = 0;
			int ack = 1;

			// request a resend unless the stream is known to be unreliable
			boolean resend_packet = mSendMode == null || mSendMode.equals(PFNetworkSendMode.Reliable);
			PFPortableData response = null;

			int index = 0;

			if (packet == null) {
				logE(MessageFormat.format(WrappedAddress.xorDecode(""), mMessageStr, mPeer.getID(), mSendMode));
				return null;
			}

			// Item 0 distinguishes sender packets (1) from replies.
			int type = packet.getInt(index++);
			if (type != 1) {	// only packets from the sending side are accepted
				logW(MessageFormat.format(AltazoApiCall.xorDecode(""), mMessageStr, mPeer.getID(), mSendMode));
				return null;
			}
			int packetNumber = packet.getInt(index++);
			// Packet 0 resets the counters, so a repeated packet 0 restarts the stream state.
			if (packetNumber == 0) {
				int modeIndex = packet.getInt(index++);
				PFNetworkSendMode[] modes = PFNetworkSendMode.values();
				// An ordinal outside the enum is rejected before it is used as an index.
				if (modeIndex < 0 || modeIndex >= modes.length) {
					logW(MessageFormat.format(AltazoApiCall.xorDecode(""), mMessageStr, mPeer.getID(), mSendMode));
					return null;
				}
				mSendMode = modes[modeIndex];
				// From here an unreliable stream acknowledges bad packets instead of asking for
				// them again.
				resend_packet = mSendMode.equals(PFNetworkSendMode.Reliable);
				mTotalByteCount = packet.getInt(index++);
				mTotalPacketCount = packet.getInt(index++);
				mCurrentPacket = 0;
				mRetryCountForPacket = 0;
				logD(MessageFormat.format(WrappedAddress.xorDecode(""), mMessageStr, mPeer.getID(), mSendMode, mTotalPacketCount, mTotalByteCount));
			}

			// The announced byte count, checked against the decoded array below.
			mCurrentPacketByteCount = packet.getInt(index++);
			byte[] packetData = null;
			try {
				// A decoding failure leaves packetData null, which leads to a resend request in
				// reliable mode.
				packetData = packet.getByteArray(index++);
			} catch (Exception e) {
				logE(MessageFormat.format(AltazoApiCall.xorDecode(""), mMessageStr, mPeer.getID(), mSendMode), e);
			}

			if (packetData == null) {
				logW(MessageFormat.format(WrappedAddress.xorDecode(""), mMessageStr, mPeer.getID(), mSendMode));
			} else {
				if (!resend_packet && packetNumber > mCurrentPacket) {
					// unreliable stream: the packets lost before this one are skipped
					mCurrentPacket = packetNumber;
				}
				// Still unequal after the unreliable skip means a duplicate or, in reliable mode,
				// a gap.
				if (packetNumber != mCurrentPacket) {
					// A packet already accepted is re-acknowledged at most once per resend
					// timeout, e.g. with 750 ms a duplicate arriving 200 ms after the last reply
					// is dropped.
					if (packetNumber < mCurrentPacket) {
						long newTime = System.currentTimeMillis();
						if (newTime - mLastSendTimestamp > mResendTimeout) {
							// resend last ack since re-requesting info
							logD(MessageFormat.format(AltazoApiCall.xorDecode(""), mMessageStr, mPeer.getID(), mSendMode));
							response = new PFPortableData();
							response.addItem( resend );
							response.addItem( ack );
							response.addItem( packetNumber );
							return response;
						} else {
							logD(MessageFormat.format(WrappedAddress.xorDecode(""), mMessageStr, mPeer.getID(), mSendMode));
							return null;
						}
					} else {
						// A later packet in reliable mode means one was lost; after the log this
						// falls through to a resend request for the expected index.
						logE(MessageFormat.format(AltazoApiCall.xorDecode(""), mMessageStr, mPeer.getID(), mSendMode, mCurrentPacket, packetNumber));
					}
				} else if (mCurrentPacketByteCount != packetData.length) {
					logE(MessageFormat.format(WrappedAddress.xorDecode(""), mMessageStr, mPeer.getID(), mSendMode,  mCurrentPacketByteCount, packetData.length));
				} else {
					logD(MessageFormat.format(AltazoApiCall.xorDecode(""), mMessageStr, mPeer.getID(), mSendMode, mCurrentPacket, mCurrentPacketByteCount, mTotalByteCount));

					// Only bytes the sink accepted are acknowledged; a sink failure sends no
					// reply, so the sender resends on its timer.
					if (passBytes(packetData, 0, mCurrentPacketByteCount)) {
						// bytes passed on, acknowledge the packet
						resend_packet = false;
						logV(MessageFormat.format(WrappedAddress.xorDecode(""), mMessageStr, mPeer.getID(), mSendMode));
					} else {
						// something went wrong
						logE(MessageFormat.format(AltazoApiCall.xorDecode(""), mMessageStr, mPeer.getID(), mSendMode));
						return null;
					}
				}
			}

			// Caps resend requests per packet, e.g. with the messenger default of 10, counts 0 to
			// 9 send ten requests and the next failure sends none and resets the count, so later
			// failures start requesting again.
			if (resend_packet) {
				int currentRetryCount = mRetryCountForPacket;
				if (currentRetryCount >= mMaxRetryCount) {
					logE(MessageFormat.format(WrappedAddress.xorDecode(""), mMessageStr, mPeer.getID(), mSendMode, mCurrentPacket, mRetryCountForPacket));
					mRetryCountForPacket = 0;
					return null;
				}
				mRetryCountForPacket++;
				getNetwork().networkStreamPacketUpdate(true, mMessageStr, mPeer, mSendMode, mCurrentPacket, false, true);
				logW(MessageFormat.format(AltazoApiCall.xorDecode(""), mMessageStr, mPeer.getID(), mSendMode, mCurrentPacket, mRetryCountForPacket));
				response = new PFPortableData();
				// A resend request reads 0, 0, index; the sender reads the 0 in item 1 as restart.
				response.addItem( 0 );
				response.addItem( 0 );
				response.addItem( mCurrentPacket );
				return response;
			}

			// In unreliable mode a bad packet also reaches this point and is acknowledged, so its
			// bytes are skipped.
			logV(MessageFormat.format(WrappedAddress.xorDecode(""), mMessageStr, mCurrentPacket, mPeer.getID(), mCurrentPacket, mCurrentPacket+1));
			getNetwork().networkStreamPacketUpdate(true, mMessageStr, mPeer, mSendMode, mCurrentPacket, true, false);
			mRetryCountForPacket = 0;
			// An acknowledgement reads 0, 1, index; the index then moves to the next packet.
			response = new PFPortableData();
			response.addItem( 0 );
			response.addItem( 1 );
			response.addItem( mCurrentPacket );
			mCurrentPacket++;
			return response;
		}

		/**
		 * The output stream wins when set; the listener gets the packet index, the total byte
		 * count and the whole array rather than the index and byteCount range.
		 */
		private boolean passBytes(byte[] bytes, int index, int byteCount) {
			if (mOutputStream != null) {
				if (mOutputStream.isValid()) {
					try {
						mOutputStream.getOutputStream().write(bytes, index, byteCount);
						return true;
					} catch (Exception e) {
						logE(MessageFormat.format(AltazoApiCall.xorDecode(""), mMessageStr, mPeer.getID(), mSendMode, mCurrentPacket, mCurrentPacketByteCount), e);
					}
				} else {
					logE(MessageFormat.format(WrappedAddress.xorDecode(""), mMessageStr, mPeer.getID(), mSendMode));
				}
			} else if (mStreamListener != null) {
				mStreamListener.OnMessageStreamReceived(mMessageStr, mCurrentPacket, mTotalByteCount, bytes, mPeer.getID());
				return true;
			} else {
				logE(MessageFormat.format(AltazoApiCall.xorDecode(""), mMessageStr, mPeer.getID(), mSendMode));
			}
			return false;
		}

		public boolean isRunning() {
			return mRunning;
		}

		public void setRunning(boolean runState) {
			mRunning = runState;
		}

		public String getMessageStr() {
			return mMessageStr;
		}

		public PFPeer getPeer() {
			return mPeer;
		}

		public PFNetworkSendMode getSendMode() {
			return mSendMode;
		}

		public int currentPacket() {
			return mCurrentPacket;
		}

		public int totalByteCount() {
			return mTotalByteCount;
		}

		public int totalPacketCount() {
			return mTotalPacketCount;
		}

		/**
		 * Exactly one sink set counts as valid; the constructors set one each.
		 */
		public boolean isUsingStreamListener() {
			return mStreamListener != null && mOutputStream == null;
		}

		public boolean isUsingOutputStream() {
			return mOutputStream != null && mStreamListener == null;
		}

		public boolean isValid() {
			return isUsingOutputStream() || isUsingStreamListener();
		}

		/**
		 * Refuses a new packet while the previous one is unparsed; the caller then treats the
		 * message as not handled and the sender's resend timer repeats it.
		 */
		public boolean queuePacket(PFPortableData data) {
			mLock.lock();
			try {
				if (mCurrentInput != null) {
					logE(MessageFormat.format(WrappedAddress.xorDecode(""), mMessageStr, mPeer.getID(), mSendMode));
					return false;
				}
				logV(MessageFormat.format(AltazoApiCall.xorDecode(""), mMessageStr, mPeer.getID(), mSendMode));
				mCurrentInput = data;
				mLastPacketReceivedTime = System.currentTimeMillis();
			} finally {
				mLock.unlock();
			}
			return true;
		}
	}

	/**
	 * Pairs a handler object with the reflected method invoked for its selector.
	 */
	private class ObjectAndMethod {
		public Object target;
		public Method method;
		public ObjectAndMethod(Object target, Method method) {
			this.target = target;
			this.method = method;
		}
	}

	public boolean isEnabled() {
		return enabled;
	}
	/**
	 * Registering twice is avoided by returning early when the state does not change; registration
	 * uses getTag() as the key.
	 */
	public void setEnabled(boolean enabled) {
		if (enabled == this.enabled)
			return;

		if (enabled) {
			logD(AltazoBaseObject.xorDecode(""));
			getNetwork().addListener( getTag(), this);
		} else {
			logD(AltazoEndpoints.xorDecode(""));
			getNetwork().removeListener( getTag() );
		}

		this.enabled = enabled;
	}

	/**
	 * Verify whether or not a streaming message selector has been registered at any point.
	 *   Note: This does not say if an incoming stream is in progress.
	 * @param message
	 * @return
	 */
	public boolean isMessageStreamRegistered(String message) {
		// Only reports registration; a running stream for the selector is checked elsewhere.
		return mMessageStreamListeners.containsKey(message) || mMessageOutputStreams.containsKey(message);
	}

	/**
	 * check if a message has a listener or handler registered
	 * @param message
	 * @return
	 */
	public boolean isMessageRegistered(String message) {
		// Streams are not considered here; see isMessageStreamRegistered.
		return mMessageHandlers.containsKey(message) || mMessageListeners.containsKey(message);
	}

	/**
	 * check if a message is registered with a specific target. this target may be a handler or listener
	 * @param message
	 * @param target
	 * @return
	 */
	public boolean isMessageRegisteredFor(String message, Object target) {
		// Compares by identity; the listener check runs only when the target is a
		// PFMessageListener.
		return (mMessageHandlers.containsKey(message) && mMessageHandlers.get(message).target == target)
				|| (target instanceof  PFMessageListener && (mMessageListeners.containsKey(message) && mMessageListeners.get(message) == target));
	}

	@Override
	public void networkStreamStarted(boolean incoming, String message, PFPeer peer, PFNetworkSendMode mode, int count) {
		logD(MessageFormat.format(AltazoEndpoints.xorDecode(""),
				incoming ? AltazoBaseObject.xorDecode("") : AltazoEndpoints.xorDecode(""), message, peer.getID(),
				mode != null ? mode.toString() : "", count));
	}

	@Override
	public void networkStreamStopped(boolean incoming, String message, PFPeer peer, PFNetworkSendMode mode, int currentPacket, int total,
			boolean success) {
		logD(MessageFormat.format(AltazoBaseObject.xorDecode(""),
				incoming ? AltazoEndpoints.xorDecode("") : AltazoBaseObject.xorDecode(""), message, peer.getID(),
				mode != null ? mode.toString() : AltazoEndpoints.xorDecode(""), currentPacket, total, success));
	}

	@Override
	public void networkStreamPacketUpdate(boolean incoming, String message, PFPeer peer, PFNetworkSendMode mode, int packet,
			boolean acknowledged, boolean resent) {
		logD(MessageFormat.format(AltazoBaseObject.xorDecode(""),
				incoming ? AltazoEndpoints.xorDecode("") : AltazoBaseObject.xorDecode(""), packet, message, peer.getID(),
				mode != null ? mode.toString() : "",
				acknowledged ? AltazoEndpoints.xorDecode("") : AltazoBaseObject.xorDecode(""),
				resent ? AltazoEndpoints.xorDecode("") : ""));
	}

	/**
	 * Item 0 is the selector and the optional item 1 is the payload, itself serialized portable
	 * data, as prepMessage builds it.
	 */
	@Override
	public void networkReceivedData(PFNetwork network, byte[] bytearray, String peerIDFrom) {
		// Parse byte[] to portable data: string (message) + portable data (passed data)
		PFPortableData input = new PFPortableData(bytearray);
		// An empty decode is ignored without reaching any consumer.
		if (input.size() == 0) {
			logV(MessageFormat.format(AltazoBaseObject.xorDecode(""), peerIDFrom));
			return;
		}
		// Assumes item 0 is a String; a different type throws ClassCastException.
		String msgStr = (String) input.getItem(0);
		logD(MessageFormat.format(AltazoEndpoints.xorDecode(""), msgStr, peerIDFrom));
		// Null when the sender passed no payload; stream handling needs a payload.
		PFPortableData data = input.size() > 1 ? new PFPortableData((byte[]) input.getItem(1)) : null;
		boolean messageHandled = false;

		// check if message streaming
		if (data != null && (mMessageOutputStreams.containsKey(msgStr) || mMessageStreamListeners.containsKey(msgStr) || isCurrentlyStreamingOutSelector(msgStr))) {
			// Item 0 of 1 is a sender packet for the receive task; any other value is a reply for
			// the send task.
			int streamType = data.getInt(0);
			// check if incoming stream data
			if (streamType == 1) {
				// While one stream is coming in, only packets with the same selector and from the
				// same peer are queued.
				if (isCurrentlyStreamingIn()) {
					if (!isCurrentlyStreamingInSelector(msgStr)) {
						String selector = mReceiveStreamASyncTask.getMessageStr();
						logW(MessageFormat.format(AltazoBaseObject.xorDecode(""), msgStr, peerIDFrom, selector));
					} else if (!isCurrentlyStreamingInWPeerId(peerIDFrom)) {
						String peerID = mReceiveStreamASyncTask.getPeer().getID();
						logW(MessageFormat.format(AltazoEndpoints.xorDecode(""), msgStr, peerIDFrom, peerID));
					} else {
						if (mReceiveStreamASyncTask.queuePacket( data )) {
							logV(MessageFormat.format(AltazoBaseObject.xorDecode(""), msgStr, peerIDFrom));
							messageHandled = true;
						} else {
							logW(MessageFormat.format(AltazoEndpoints.xorDecode(""), msgStr, peerIDFrom));
						}
					}
				} else if (!startStreamingIn(msgStr, peerIDFrom, data, mMessageOutputStreams.get(msgStr), mMessageStreamListeners.get(msgStr))) {
					logE(MessageFormat.format(AltazoBaseObject.xorDecode(""), msgStr, peerIDFrom));
				} else {
					messageHandled = true;
				}
			} else {
				// assume outgoing stream data (ack/nak)
				if (isCurrentlyStreamingOut()) {
					if (!isCurrentlyStreamingOutSelector(msgStr)) {
						String selector = mSendStreamASyncTask.getMessageStr();
						logW(MessageFormat.format(AltazoEndpoints.xorDecode(""), msgStr, peerIDFrom, selector));
					} else if (!isCurrentlyStreamingOutWPeerId(peerIDFrom)) {
						String peerID = mSendStreamASyncTask.getPeer().getID();
						logW(MessageFormat.format(AltazoBaseObject.xorDecode(""), msgStr, peerIDFrom, peerID));
					} else {
						if (mSendStreamASyncTask.queueResponse( data )) {
							logV(MessageFormat.format(AltazoEndpoints.xorDecode(""), msgStr, peerIDFrom));
							messageHandled = true;
						} else {
							logW(MessageFormat.format(AltazoBaseObject.xorDecode(""), msgStr, peerIDFrom));
						}
					}
				} else {
					logE(MessageFormat.format(AltazoEndpoints.xorDecode(""), msgStr, peerIDFrom));
				}
			}
		}

		// Stream data already consumed blocks the listener unless multi-handling is on.
		if (mMessageListeners.containsKey(msgStr)) {
			if (!messageHandled || mMultiHandleMessages) {
				PFMessageListener listener = mMessageListeners.get(msgStr);
				if (listener != null) {
					listener.OnMessageReceived(msgStr, data, peerIDFrom);
					messageHandled = true;
				} else {
					logW(MessageFormat.format(AltazoEndpoints.xorDecode(""), msgStr));
				}
			} else {
				logI(MessageFormat.format(AltazoBaseObject.xorDecode(""), msgStr));
			}
		}

		if (mMessageHandlers.containsKey(msgStr)) {
			if (!messageHandled || mMultiHandleMessages) {
				ObjectAndMethod oam = mMessageHandlers.get(msgStr);
				if (oam != null) {
					try {
						// The handler receives the payload and the sender id; a thrown exception
						// is logged and leaves the message unhandled.
						oam.method.invoke(oam.target, data, peerIDFrom);
						messageHandled = true;
					} catch (InvocationTargetException ex) {
						Throwable throwable = ex.getTargetException();
						logE(AltazoEndpoints.xorDecode(""), throwable);
					} catch (Exception ex) {
						logE(AltazoBaseObject.xorDecode(""), ex);
					}
				} else {
					logW(MessageFormat.format(AltazoEndpoints.xorDecode(""), msgStr));
				}
			} else {
				logI(MessageFormat.format(AltazoBaseObject.xorDecode(""), msgStr));
			}
		}

		// Reaches the delegate only when no consumer succeeded.
		if (!messageHandled) {
			if (mDelegate != null) {
				mDelegate.pfUnhandledMessage(msgStr, data, peerIDFrom);
			} else {
				logW(MessageFormat.format(AltazoEndpoints.xorDecode(""), msgStr));
			}
		}
	}

	@Override
	public void networkWillShutdown(PFNetwork network) {
		// Stops receiving before the network goes down; registrations are kept and only warned
		// about.
		setEnabled(false);
		if (mMessageHandlers.size() > 0) {
			logW(AltazoBaseObject.xorDecode(""));
		}
		if (mMessageListeners.size() > 0) {
			logW(AltazoEndpoints.xorDecode(""));
		}
	}

	@Override
	public void networkShutdown(PFNetwork network) {

	}

	@Override
	public void networkRouteInitialized(NetworkRoute route, boolean ready) {

	}

	@Override
	public void networkRouteReady(NetworkRoute route, boolean ready) {

	}

	@Override
	public void networkRouteEnabled(NetworkRoute route, boolean enabled) {

	}

	@Override
	public void networkRouteError(NetworkRoute route, int errcode, String description) {

	}

	@Override
	public boolean networkShouldAcceptConnection(PFNetwork network, String address) {
		// Returns false for every address asked about.
		return false;
	}

	@Override
	public boolean networkShouldAcceptTransportConnection(PFNetwork network, NetworkRoute route, Object sen) {
		// Returns false for every transport connection asked about.
		return false;
	}

	@Override
	public void networkReconnectFailed(String peerID) {

	}

	/**
	 * register a message and define the handler method of a specific target object in order to receive the message-event
	 * @param message
	 * @param target
	 */
	public void registerMessage(String message, Object target) {
		// Register the target (class) and the specific method to call.
		synchronized (mMessageHandlers) {
			try {
				Method method = target.getClass().getMethod(
						message, PFPortableData.class, String.class);
				mMessageHandlers.put(message, new ObjectAndMethod(target, method));
				logD(MessageFormat.format(AltazoBaseObject.xorDecode(""),
						target.toString(), message));
			} catch (NoSuchMethodException ex) {
				logE(MessageFormat.format(AltazoEndpoints.xorDecode(""),
						target.toString(), message));
				// A failed lookup also drops any earlier handler for the selector before the
				// exception is thrown.
				mMessageHandlers.remove(message);
				throw new RuntimeException(ex);
			}
		}
	}

	/**
	 * register a message listener for a specific named message
	 * @param message
	 * @param listener
	 */
	public void registerMessage(String message, PFMessageListener listener) {
		synchronized (mMessageListeners) {
			mMessageListeners.put(message, listener);
		}
		logD(MessageFormat.format(AltazoEndpoints.xorDecode(""), message));
	}

	/**
	 * register a message stream listener for a specific named message and stream type
	 * @param message
	 * @param listener
	 */
	public void registerMessageStream(String message, PFMessageStreamListener listener) {
		synchronized (mMessageStreamListeners) {
			mMessageStreamListeners.put(message, listener);
		}
		logD(MessageFormat.format(AltazoBaseObject.xorDecode(""), message));
	}

	/**
	 * register a message stream output listener for a specific named message and stream type
	 * @param message
	 * @param ostream
	 */
	public void registerMessageStream(String message, PFMessageOutputStream ostream) {
		synchronized (mMessageOutputStreams) {
			mMessageOutputStreams.put(message, ostream);
		}
		logD(MessageFormat.format(AltazoBaseObject.xorDecode(""), message));
	}

	/**
	 * Builds the wire form read by networkReceivedData: the selector, then the payload bytes only
	 * when data is non-null.
	 */
	private static PFPortableData prepMessage(String msgStr,
			PFPortableData data) {
		PFPortableData pd = new PFPortableData();
		pd.addItem(msgStr);
		if (data != null) {
			pd.addItem(data.getBytes());
		}
		return pd;
	}

	/**
	 * send unreliable message with data to specific peer id
	 * @param message
	 * @param data
	 * @param toPeerID
	 */
	public void sendMessage(String message, PFPortableData data,
			String toPeerID) {
		try {
			logD(MessageFormat.format(AltazoBaseObject.xorDecode(""), message, toPeerID));
			PFPortableData pd = prepMessage(message, data);
			byte[] bytearray = pd.getBytes();
			boolean sent = getNetwork().send( bytearray, toPeerID,
					PFNetworkSendMode.Unreliable);
			if (sent) {
				logD(MessageFormat.format(AltazoEndpoints.xorDecode(""), message, toPeerID,
						pd.size(), bytearray.length));
			} else {
				logW(MessageFormat.format(AltazoBaseObject.xorDecode(""), message, toPeerID,
						pd.size(), bytearray.length));
			}
		} catch (Exception ex) {
			logE(MessageFormat.format(AltazoEndpoints.xorDecode(""), message, toPeerID), ex);
		}
	}

	/**
	 * send unreliable message with data to all peers
	 * @param message
	 * @param data
	 */
	public void sendMessageToAll(String message, PFPortableData data) {
		try {
			logD(MessageFormat.format(AltazoBaseObject.xorDecode(""), message));
			PFPortableData pd = prepMessage(message, data);
			byte[] bytearray = pd.getBytes();
			int amount = getNetwork().sendToAll( bytearray,
					PFNetworkSendMode.Unreliable);
			if (amount > 0) {
				logD(MessageFormat.format(AltazoEndpoints.xorDecode(""), message,
						pd.size(), bytearray.length, amount));
			} else {
				logD(MessageFormat.format(AltazoBaseObject.xorDecode(""), message,
						pd.size(), bytearray.length));
			}
		} catch (Exception ex) {
			logE(MessageFormat.format(AltazoEndpoints.xorDecode(""), message), ex);
		}
	}

	/**
	 * send reliable message with data to specific peer id
	 * @param message
	 * @param data
	 * @param toPeerID
	 */
	public void sendReliableMessage(String message, PFPortableData data,
			String toPeerID) {
		try {
			logD(MessageFormat.format(AltazoBaseObject.xorDecode(""), message, toPeerID));
			PFPortableData pd = prepMessage(message, data);
			byte[] bytearray = pd.getBytes();
			boolean sent = getNetwork().send( bytearray, toPeerID,
					PFNetworkSendMode.Reliable);
			if (sent) {
				logD(MessageFormat.format(AltazoEndpoints.xorDecode(""), message, toPeerID,
						pd.size(), bytearray.length));
			} else {
				logW(MessageFormat.format(AltazoBaseObject.xorDecode(""), message, toPeerID,
						pd.size(), bytearray.length));
			}
		} catch (Exception ex) {
			logE(MessageFormat.format(AltazoEndpoints.xorDecode(""), message, toPeerID), ex);
		}
	}

	/**
	 * send reliable message with data to all peers
	 * @param message
	 * @param data
	 */
	public void sendReliableMessageToAll(String message, PFPortableData data) {
		try {
			logD(MessageFormat.format(AltazoBaseObject.xorDecode(""), message));
			PFPortableData pd = prepMessage(message, data);
			byte[] bytearray = pd.getBytes();
			int amount = getNetwork().sendToAll( bytearray,
					PFNetworkSendMode.Reliable);
			if (amount > 0) {
				logD(MessageFormat.format(AltazoEndpoints.xorDecode(""), message,
						pd.size(), bytearray.length, amount));
			} else {
				logD(MessageFormat.format(AltazoBaseObject.xorDecode(""), message,
						pd.size(), bytearray.length));
			}
		} catch (Exception ex) {
			logE(MessageFormat.format(AltazoEndpoints.xorDecode(""), message), ex);
		}
	}

	/**
	 * Sends or attempts to send an unreliable stream of packets/messages associated to a message and recipient.
	 *   Must call message stream start again if failed
	 * @param message
	 * @param istream
	 * @param toPeerID
	 */
	public boolean startMessageStream( String message, PFMessageInputStream istream, String toPeerID ) {
		return startStreaming(message, istream, toPeerID, PFNetworkSendMode.Unreliable);
	}

	/**
	 * Sends or attempts to send a reliable stream of packets/messages associated to a message and recipient.
	 *   Must call message stream start again if failed
	 * @param message
	 * @param istream
	 * @param toPeerID
	 */
	public boolean startMessageStreamReliable( String message, PFMessageInputStream istream, String toPeerID ) {
		return startStreaming(message, istream, toPeerID, PFNetworkSendMode.Reliable);
	}

	/**
	 * A finished task remains in the field, but its run flag is false, so it no longer counts.
	 */
	public boolean isCurrentlyStreamingOut() {
		return mSendStreamASyncTask != null && mSendStreamASyncTask.isRunning();
	}

	private boolean isCurrentlyStreamingOutSelector(String message) {
		return mSendStreamASyncTask != null && mSendStreamASyncTask.isRunning() && mSendStreamASyncTask.getMessageStr().equals(message);
	}

	private boolean isCurrentlyStreamingOutWPeerId(String peerId) {
		return mSendStreamASyncTask != null && mSendStreamASyncTask.isRunning() && mSendStreamASyncTask.getPeer().getID().equals(peerId);
	}

	public boolean isCurrentlyStreamingIn() {
		return mReceiveStreamASyncTask != null && mReceiveStreamASyncTask.isRunning();
	}

	private boolean isCurrentlyStreamingInSelector(String message) {
		return mReceiveStreamASyncTask != null && mReceiveStreamASyncTask.isRunning() && mReceiveStreamASyncTask.getMessageStr().equals(message);
	}

	private boolean isCurrentlyStreamingInWPeerId(String peerId) {
		return mReceiveStreamASyncTask != null && mReceiveStreamASyncTask.isRunning() && mReceiveStreamASyncTask.getPeer().getID().equals(peerId);
	}

	// start streaming out a message
	private boolean startStreaming(String message, PFMessageInputStream istream, String toPeerID, PFNetworkSendMode mode) {
		try {
			if (!isCurrentlyStreamingOut()) {
				PFPeer toPeer = getPeerForId(toPeerID);
				if (toPeer == null) {
					logW(MessageFormat.format(AltazoBaseObject.xorDecode(""), message, toPeerID, mode));
					return false;
				} else {
					if (!toPeer.hasAssociatedRoute()) {
						logW(MessageFormat.format(AltazoEndpoints.xorDecode(""), message, toPeerID, mode));
						return false;
					} else {
						// Settings are read once here, so later setter calls do not affect this
						// stream.
						long resendTimeout = mStreamResendTimeout;
						long timeout = mStreamTotalTimeout;
						long sleeptime = mStreamThreadSleepMillis;
						int maxPacketSize = mStreamMaxPacketSize;

						mSendStreamASyncTask = new SendStreamASyncTask(message, istream, toPeer, mode, resendTimeout, timeout, sleeptime, maxPacketSize);

						// The callback runs with the task's result and reports the stop, the final
						// packet index and the count to the network's listeners.
						boolean task = AsyncRunner.execute(mSendStreamASyncTask, success -> {
							logD(MessageFormat.format(AltazoEndpoints.xorDecode(""), message, toPeer.getID(), mode, success,
									mSendStreamASyncTask.currentPacket(), mSendStreamASyncTask.totalPacketCount()));
							getNetwork().networkStreamStopped( false, message, toPeer, mode, mSendStreamASyncTask.currentPacket(), mSendStreamASyncTask.totalPacketCount(), success );
						}, ThreadPooler.getInstance().getThreadPoolExecutor());

						if (task) {
							logD(MessageFormat.format(AltazoBaseObject.xorDecode(""), message, toPeerID, mode));
						} else {
							logE(MessageFormat.format(AltazoEndpoints.xorDecode(""), message, toPeerID, mode));
						}

						return task;
					}
				}
			} else {
				String selector = AltazoBaseObject.xorDecode("");
				String selectorTarget = AltazoEndpoints.xorDecode("");
				String selectorTargetMode = AltazoBaseObject.xorDecode("");
				if (mSendStreamASyncTask != null) {
					selector = mSendStreamASyncTask.getMessageStr();
					selectorTarget = mSendStreamASyncTask.getPeer().getID();
					selectorTargetMode = mSendStreamASyncTask.getSendMode().toString();
				}
				logW(MessageFormat.format(AltazoEndpoints.xorDecode(""), message, toPeerID, mode, selector, selectorTarget, selectorTargetMode));
				return false;
			}
		} catch (Exception ex) {
			logE(MessageFormat.format(AltazoBaseObject.xorDecode(""), message, toPeerID, mode));
		}
		return false;
	}

	/**
	 * Clearing the flag makes the loop exit at its next check, after which the task returns true
	 * and reports success. Returns false only when a different selector is streaming; nothing
	 * running counts as success.
	 */
	public boolean stopStreamingOut(String message) {
		if (isCurrentlyStreamingOut()) {
			if (!isCurrentlyStreamingOutSelector(message)) {
				String selector = mSendStreamASyncTask.getMessageStr();
				logW(MessageFormat.format(AltazoEndpoints.xorDecode(""), message, selector));
				return false;
			} else {
				mSendStreamASyncTask.setRunning(false);
				logD(MessageFormat.format(AltazoBaseObject.xorDecode(""), message));
			}
		} else {
			logV(MessageFormat.format(AltazoEndpoints.xorDecode(""), message));
		}
		return true;
	}

	// receiving stream message with data
	private boolean startStreamingIn( String message, String fromPeer, PFPortableData data, PFMessageOutputStream ostream, PFMessageStreamListener listener ) {
		try {
			boolean task = false;
			// check if not already streaming
			if (!isCurrentlyStreamingIn()) {
				PFPeer toPeer = getPeerForId(fromPeer);
				if (toPeer == null) {
					logW(MessageFormat.format(AltazoBaseObject.xorDecode(""), message, fromPeer));
					return false;
				} else {
					if (!toPeer.hasAssociatedRoute()) {
						logW(MessageFormat.format(AltazoEndpoints.xorDecode(""), message, fromPeer));
						return false;
					} else {
						// setup asynctask here
						if (ostream != null) {
							int maxRetryCount = mStreamMaxRetryCount;
							long resendTimeout = mStreamResendTimeout;
							long timeout = mStreamTotalTimeout;
							long sleeptime = mStreamThreadSleepMillis;

							mReceiveStreamASyncTask = new ReceiveStreamASyncTask(message, ostream, toPeer, data, maxRetryCount, resendTimeout, timeout, sleeptime );
							logD(MessageFormat.format(AltazoBaseObject.xorDecode(""), message, fromPeer));
						} else if (listener != null) {
							int maxRetryCount = mStreamMaxRetryCount;
							long resendTimeout = mStreamResendTimeout;
							long timeout = mStreamTotalTimeout;
							long sleeptime = mStreamThreadSleepMillis;

							mReceiveStreamASyncTask = new ReceiveStreamASyncTask(message, listener, toPeer, data, maxRetryCount, resendTimeout, timeout, sleeptime );
							logD(MessageFormat.format(AltazoEndpoints.xorDecode(""), message, fromPeer));
						} else {
							logW(MessageFormat.format(AltazoBaseObject.xorDecode(""), message, fromPeer));
							return false;
						}

						// The callback reports the final expected packet index and the total byte
						// count when the task stops.
						task = AsyncRunner.execute(mReceiveStreamASyncTask, success -> {
							logD(MessageFormat.format(AltazoEndpoints.xorDecode(""), message, toPeer.getID(), mReceiveStreamASyncTask.getSendMode(), success,
									mReceiveStreamASyncTask.currentPacket(), mReceiveStreamASyncTask.totalPacketCount(), mReceiveStreamASyncTask.totalByteCount()));
							getNetwork().networkStreamStopped(true, message, toPeer, mReceiveStreamASyncTask.getSendMode(), mReceiveStreamASyncTask.currentPacket(), mReceiveStreamASyncTask.totalByteCount(), success );
						}, ThreadPooler.getInstance().getThreadPoolExecutor());
						if (task) {
							logD(MessageFormat.format(AltazoEndpoints.xorDecode(""), message, fromPeer, mReceiveStreamASyncTask.getSendMode()));
						} else {
							logE(MessageFormat.format(AltazoBaseObject.xorDecode(""), message, fromPeer, mReceiveStreamASyncTask.getSendMode()));
						}
					}
				}
			} else {
				String selector = AltazoEndpoints.xorDecode("");
				String selectorTarget = AltazoBaseObject.xorDecode("");
				String selectorTargetMode = AltazoEndpoints.xorDecode("");
				if (mReceiveStreamASyncTask != null) {
					selector = mReceiveStreamASyncTask.getMessageStr();
					selectorTarget = mReceiveStreamASyncTask.getPeer().getID();
					selectorTargetMode = mReceiveStreamASyncTask.getSendMode().toString();
				}
				logW(MessageFormat.format(AltazoBaseObject.xorDecode(""), message, fromPeer, selector, selectorTarget, selectorTargetMode));
				return false;
			}
			return task;
		} catch (Exception ex) {
			logE(MessageFormat.format(AltazoEndpoints.xorDecode(""), message, fromPeer));
		}
		return false;
	}

	/**
	 * Same rules as stopStreamingOut; the receive task also returns true once its loop sees the
	 * cleared flag.
	 */
	public boolean stopStreamingIn(String message) {
		if (isCurrentlyStreamingIn()) {
			if (!isCurrentlyStreamingInSelector(message)) {
				String selector = mReceiveStreamASyncTask.getMessageStr();
				logW(MessageFormat.format(AltazoBaseObject.xorDecode(""), message, selector));
				return false;
			} else {
				mReceiveStreamASyncTask.setRunning(false);
				logD(MessageFormat.format(AltazoEndpoints.xorDecode(""), message));
			}
		} else {
			logV(MessageFormat.format(AltazoBaseObject.xorDecode(""), message));
		}
		return true;
	}

	/**
	 * Switches this class between debug and info logging.
	 */
	public void setDebug(boolean enabled) {
		if (enabled)
			setClassLogLevel(PFLog.LEVEL_DEBUG);
		else
			setClassLogLevel(PFLog.LEVEL_INFO);
	}

	public void setDelegate(IDelegate delegate) {
		mDelegate = delegate;
	}

	/**
	 * unregister all message handlers for specific object
	 * @param target
	 */
	private void unregisterAllHandlers(Object target) {
		synchronized (mMessageHandlers) {
			// Remove any methods associated with object
			LinkedList<ObjectAndMethod> flagDelete = new LinkedList<ObjectAndMethod>();
			for (ObjectAndMethod oam : mMessageHandlers.values()) {
				if (oam.target == target) {
					flagDelete.add(oam);
				}
			}
			mMessageHandlers.values().removeAll(flagDelete);
		}
		logD(MessageFormat.format(AltazoEndpoints.xorDecode(""), target.toString()));
	}

	/**
	 * unregister all message handlers
	 */
	private void unregisterAllHandlers() {
		synchronized (mMessageHandlers) {
			mMessageHandlers.clear();
		}
		logD(AltazoBaseObject.xorDecode(""));
	}

	/**
	 * The same listener may be registered under several selectors; every entry holding it is
	 * removed.
	 */
	private void unregisterAllListeners(PFMessageListener listener) {
		LinkedList<PFMessageListener> flagDelete = new LinkedList<PFMessageListener>();
		synchronized (mMessageListeners) {
			for (PFMessageListener l : mMessageListeners.values()) {
				if (l == listener) {
					flagDelete.add(l);
				}
			}
			mMessageListeners.values().removeAll(flagDelete);
		}
		logD(MessageFormat.format(AltazoBaseObject.xorDecode(""), listener.toString()));
	}

	/**
	 * unregister all message listeners
	 */
	private void unregisterAllListeners() {
		synchronized (mMessageListeners) {
			mMessageListeners.clear();
		}
		logD(AltazoEndpoints.xorDecode(""));
	}

	/**
	 * Stream registrations are not touched here; see unregisterMessageStream.
	 */
	public void unregisterAllMessages() {
		unregisterAllListeners();
		unregisterAllHandlers();
	}

	/**
	 * A listener object may also be a handler target, so both maps are cleaned for it.
	 */
	public void unregisterAllMessagesFor(Object target) {
		if (target instanceof PFMessageListener) {
			unregisterAllListeners( (PFMessageListener) target);
		}
		unregisterAllHandlers(target);
	}


	/**
	 * unregister a currently registered message handler
	 * @param message
	 */
	private void unregisterHandler(String message) {
		synchronized (mMessageHandlers) {
			// Remove method associated with message
			ObjectAndMethod oam = null;
			if (mMessageHandlers.containsKey(message)) {
				oam = mMessageHandlers.remove(message);
			}
			if (oam != null) {
				logD(MessageFormat.format(AltazoBaseObject.xorDecode(""),
						oam.toString(), message));
			} else {
				logW(MessageFormat.format(AltazoEndpoints.xorDecode(""), message));
			}
		}
	}

	/**
	 * unregister a currently registered message listener
	 * @param message
	 */
	private void unregisterListener(String message) {
		synchronized (mMessageListeners) {
			PFMessageListener listener = null;
			if (mMessageListeners.containsKey(message)) {
				listener = mMessageListeners.remove(message);
			}
			if (listener != null) {
				logD(MessageFormat.format(AltazoBaseObject.xorDecode(""), message));
			} else {
				logD(MessageFormat.format(AltazoEndpoints.xorDecode(""), message));
			}
		}
	}

	/**
	 * unregister a currently registered message
	 * @param message
	 */
	public void unregisterMessage(String message) {
		unregisterHandler(message);
		unregisterListener(message);
	}

	/**
	 * unregister a currently registered message stream listener
	 * @param selector
	 */
	private void unregisterMessageStreamListener(String selector) {
		synchronized (mMessageStreamListeners) {
			PFMessageStreamListener listener = null;
			if (mMessageStreamListeners.containsKey(selector)) {
				listener = mMessageStreamListeners.remove(selector);
			}
			if (listener != null) {
				logD(MessageFormat.format(AltazoEndpoints.xorDecode(""), selector));
			} else {
				logD(MessageFormat.format(AltazoBaseObject.xorDecode(""), selector));
			}
		}
	}

	/**
	 * unregister a currently registered message stream output
	 * @param selector
	 */
	private void unregisterMessageStreamOutput(String selector) {
		synchronized (mMessageOutputStreams) {
			PFMessageOutputStream ostream = null;
			if (mMessageOutputStreams.containsKey(selector)) {
				ostream = mMessageOutputStreams.remove(selector);
			}
			if (ostream != null) {
				logD(MessageFormat.format(AltazoBaseObject.xorDecode(""), selector));
			} else {
				logD(MessageFormat.format(AltazoEndpoints.xorDecode(""), selector));
			}
		}
	}

	/**
	 * unregister a currently registered message stream
	 * @param selector
	 */
	public void unregisterMessageStream(String selector) {
		unregisterMessageStreamListener(selector);
		unregisterMessageStreamOutput(selector);
	}

	/**
	 * check if messenger allows multiple handlers per message
	 * @return
	 */
	public boolean isMultiHandleMessages() {
		return mMultiHandleMessages;
	}

	/**
	 * set whether messenger allows multiple handlers per message
	 * @param mMultiHandleMessages
	 */
	public void setMultiHandleMessages(boolean mMultiHandleMessages) {
		this.mMultiHandleMessages = mMultiHandleMessages;
	}

	/**
	 * get max number of resend requests per packet
	 * @return
	 */
	public int getStreamMaxRetryCount() {
		return mStreamMaxRetryCount;
	}

	/**
	 * set max number of resend requests per packet
	 * @param mStreamMaxRetryCount
	 */
	public void setStreamMaxRetryCount(int mStreamMaxRetryCount) {
		// Copied into receive tasks when they start; see parsePacket for how the cap is applied.
		this.mStreamMaxRetryCount = mStreamMaxRetryCount;
	}

	/**
	 * get stream resend command timeout time
	 * @return
	 */
	public long getStreamResentTimeout() {
		return mStreamResendTimeout;
	}

	/**
	 * set stream resend command timeout time
	 * @param mStreamResendTimeout
	 */
	public void setStreamResentTimeout(long mStreamResendTimeout) {
		// Used by both tasks: the sender resends and the receiver repeats its last reply after
		// this many milliseconds.
		this.mStreamResendTimeout = mStreamResendTimeout;
	}

	/**
	 * get stream transfer timeout
	 * @return
	 */
	public long getStreamTotalTimeout() {
		return mStreamTotalTimeout;
	}

	/**
	 * get stream packet maximum size
	 * @return
	 */
	public int getStreamMaxPacketSize() {
		return mStreamMaxPacketSize;
	}

	/**
	 * set stream packet maximum size
	 * @param mStreamMaxPacketSize
	 */
	public void setStreamMaxPacketSize(int mStreamMaxPacketSize) {
		// An upper bound only; the route's packet limit may make packets smaller.
		this.mStreamMaxPacketSize = mStreamMaxPacketSize;
	}

	/**
	 * set stream transfer timeout
	 * @param mStreamTotalTimeout
	 */
	public void setStreamTotalTimeout(long mStreamTotalTimeout) {
		// Sender side: maximum wait for one packet's acknowledgement; receiver side: maximum time
		// without input.
		this.mStreamTotalTimeout = mStreamTotalTimeout;
	}

	/**
	 * get thread sleep time in milliseconds
	 * @return
	 */
	public long getStreamThreadSleepMillis() {
		return mStreamThreadSleepMillis;
	}

	/**
	 * set thread sleep time in milliseconds
	 * @param mStreamThreadSleepMillis
	 */
	public void setStreamThreadSleepMillis(long mStreamThreadSleepMillis) {
		// Pause between loop passes in both tasks; it also paces unreliable sending.
		this.mStreamThreadSleepMillis = mStreamThreadSleepMillis;
	}

	/**
	 * Connection and peer state changes are not used by this messenger.
	 */
	@Override
	public void networkConnectionAttemptFailed(String address, String disconnectMsg){ }
	@Override public void networkPeerChangedAvailability(PFNetwork network, String id, boolean isAvailable) { }
	@Override public void networkPeerChangedState(PFNetwork network, String id, PFPeer.PFPeerState state) { }
}
