/*
 * Holds one reader's connection settings and the object graph the rest of the API works through:
 * Config, Actions, Events, capabilities and version info. initialize() builds any missing part of
 * that graph, picks the native layer by JVM vendor, and on Android installs a process-wide
 * protocol handler once. connect() and AcceptConnection() open a native connection and pass the
 * result to finishConnect(), which copies the reader handle into each sub-object, fetches
 * capabilities and resets event state. disconnect(), Dispose() and finalize() go through
 * release(), which either disconnects or stops event threads and drops the graph. The disposed
 * flag blocks many public calls until initialize() clears it, and connect and disconnect are
 * serialized on Readers.connectionLock.
 */
package com.zebra.rfid.api3;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.LinkedList;
import java.util.Vector;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Level;
import java.util.logging.MemoryHandler;
import java.util.logging.SimpleFormatter;
import java.util.logging.StreamHandler;

import unnamed.InvalidUsageHelper;
import unnamed.LedControllerHolder;
import unnamed.NotificationFilter;
import unnamed.OperationFailureHelper;
import unnamed.ReaderConnection;
import unnamed.ResponseDispatcher;
import unnamed.RfidConnectionState;
import unnamed.SecureConnectionInfo;

/**
 * Represents an RFID reader and handles connecting to, reconnecting to and disconnecting from it.
 */
public class RFIDReader {
    /**
     * Kept across release(), so initialize() reuses the same connection object; its handle is
     * checked before closing the native connection.
     */
    public ReaderConnection connection = null;
    public RFIDLogger Logger;
    public Config Config;
    public Actions Actions;
    public ReaderCapabilities ReaderCapabilities;
    public Events Events;
    public VersionInfo readerVersionInfo;
    /**
     * Handle returned by the native connect; finishConnect copies it into every sub-object so they
     * all address the same connection.
     */
    public int readerHandle;
    public String hostName;
    public int port;
    public String password;
    public int timeout;
    /**
     * Set true by two of the constructors and by release(), and cleared only by initialize().
     */
    public boolean disposed;
    public String protocol;
    public String transport;
    public boolean connected = false;
    /**
     * True from initialize() until getReaderCaps succeeds, and decides whether Config and Actions
     * get initialized after a connect.
     */
    public boolean capabilitiesPending;
    public static final RFIDLogger LOGGER;
    public static final int DEFAULT_LLRP_TXN_RSP_TIMEOUT = 5000;
    /**
     * Static and shared by all readers; assigned 5000 only when a constructor receives a timeout
     * of 0.
     */
    public static int m_defaultLLRPTransactReceiveRespTime ;
    /**
     * Used as the MemoryHandler level, so records are not buffered unless the level is changed.
     */
    public static final Level logLevel = Level.OFF;

    public static MemoryHandler memoryHandler;
    public static StreamHandler streamHandler;
    /**
     * In-memory sink that the static StreamHandler writes formatted log records into.
     */
    public static final ByteArrayOutputStream logBuffer;
    public SecureConnectionInfo SecureConnectionInfo;

    static {
        // The handlers start null so that the first initialize() call creates them.
        logBuffer = new ByteArrayOutputStream();

        LOGGER = RFIDLogger.getLogger("RFIDAPI3");
        streamHandler =null;
        memoryHandler =null;
    }

    /**
     * Instantiates a new rFID reader.
     *
     * @param hostName
     *            IP address of reader
     * @param port
     *            used default by the reader
     * @param timeout
     *            response timeout for a command executed on reader
     */
    public RFIDReader(String hostName, int port, int timeout) {
        // Zero values pick defaults, for example new RFIDReader(name, 0, 0) ends with port 5084
        // and timeout 5000.
        this.hostName = hostName;
        this.port = port;
        this.timeout = timeout;
        if (port == 0)
            this.port = 5084;
        if (timeout == 0) {
            m_defaultLLRPTransactReceiveRespTime = 5000;
            this.timeout = 5000;
        }
        if (this.timeout < 2000) {
            try {
                throw new InvalidUsageException("Connect : ", "RFID_API_PARAM_OUT_OF_RANGE");
            } catch (InvalidUsageException e) {
            }
        }

        // initialize() below sets disposed back to false, so a reader built here can be used at
        // once.
        this.disposed = true;
        this.protocol = "FX";
        this.transport = "FX";
        initialize();
    }

    /**
     * Leaves hostName null and uses the same FX protocol and transport as the three-argument
     * constructor, since initialize() needs a protocol on Android.
     */
    public RFIDReader(){
        // Same as the three-argument constructor without host, port or timeout; hostName stays
        // null until setHostName.
        this.protocol = "FX";
        this.transport = "FX";
        initialize();
    }

    /**
     * Instantiates a new rFID reader.
     *
     * @param hostName
     *            IP address of reader
     * @param port
     *            used default by the reader
     * @param timeout
     *            response timeout for a command executed on reader
     * @param protocol
     *            used protocol by downloader
     * @param transport
     *            physical connectivity of the handheld device
     */
    public RFIDReader(String hostName, int port, int timeout, String protocol, String transport) {
        // Takes port and timeout as given, without the zero defaults, and does not call
        // initialize(), so disposed stays true until connect() or AcceptConnection() runs
        // initialize().
        this.hostName = hostName;
        this.port = port;
        this.timeout = timeout;
        this.disposed = true;
        this.protocol = protocol;
        this.transport = transport;
        LedControllerHolder.init(this.transport);
    }

    /**
     * Internal initialization of SDK variables
     */
    public final void initialize() {
        // Every call resets handle and flags but creates only the sub-objects that are null, so
        // connect() can call this again without losing a live Config, Actions or Events.
        this.readerHandle = 0;
        this.disposed = false;
        this.connected = false;

        if (this.Logger == null) {
            this.Logger = RFIDLogger.getLogger("RFIDAPI3");
            this.Logger.setRFIDReader(this);
        }
        if (this.Config == null) {
            Config config = new Config();
            // Tracing starts with only TRACE_LEVEL_OFF in the list.
            config.traceLevels = new Vector<>();
            config.traceLevels.add(TRACE_LEVEL.TRACE_LEVEL_OFF);
            config.Antennas = null;
            config.GPI = null;
            config.GPO = null;
            this.Config = config;
        }
        if (this.Actions == null) {
            Actions actions = new Actions();
            actions.Inventory = new Inventory();
            actions.TagAccess = new TagAccess();
            actions.TagLocationing = new TagLocationing();
            actions.PreFilters = new PreFilters();
            actions.gen2v2Access = new Gen2v2();
            actions.currentOperation = null;
            actions.currentParams = null;
            actions.tagDataArray = new TagDataArray();
            // Multi-tag locate defaults to session S0, a report interval of 300 and a
            // single-permit semaphore, and keeps back-references to actions here and to events
            // below.
            MultiTagLocate locate = new MultiTagLocate();
            locate.session = SESSION.SESSION_S0;
            locate.reportInterval = 300;
            locate.lock = new Object();
            locate.semaphore = new Semaphore(1);
            locate.pendingTags = new LinkedList<>();
            locate.tagList = new ArrayList<>();
            locate.actions = actions;
            actions.MultiTagLocate = locate;
            this.Actions = actions;
        }
        if (this.Events == null) {
            Events events = new Events();
            // Each semaphore has one permit, so one holder at a time.
            events.readSemaphore = new Semaphore(1);
            events.statusSemaphore = new Semaphore(1);
            // IDLE is one of the states that connect() and AcceptConnection() accept.
            events.connectionState = RfidConnectionState.IDLE;
            events.m_Actions = this.Actions;
            this.Actions.MultiTagLocate.events = events;
            this.Events = events;
        }
        if (this.readerVersionInfo == null) {
            this.readerVersionInfo = new VersionInfo();
        }
        if (this.ReaderCapabilities == null) {
            this.ReaderCapabilities = new ReaderCapabilities();
        }
        if (this.connection == null) {
            this.connection = new ReaderConnection();
        }

        // Cleared only after a successful getReaderCaps in finishConnect or
        // PostConnectReaderUpdate.
        this.capabilitiesPending = true;

        // NativeApi.instance is static, so each initialize() replaces the native layer for all
        // readers in the process.
        if (System.getProperty("java.vendor").compareTo("The Android Project") == 0) {
            NativeApi.instance = new AndroidNativeLayer();
        } else {
            NativeApi.instance = new API3Natives();
            API3Natives.rfidUtils_CreateEvent(0, 1, 0, 0);
            API3Natives.rfidUtils_CreateEvent(0, 1, 0, 0);
        }
        LedControllerHolder.init(this.transport);
        // Shared static queue; on Android it is handed to both the LED controller and any
        // dispatcher created below.
        LinkedBlockingDeque replyQueue = ProtocolRegistry.replyQueue;
        String transportvalue = this.protocol;
        Log.e("protocol val is",transportvalue);
        if (System.getProperty("java.vendor").compareTo("The Android Project") == 0) {
            // ProtocolRegistry.handler is static, so the handler is built by the first reader that
            // initializes, and later readers reuse it whatever their protocol.
            if (ProtocolRegistry.handler == null) {
                // FX gets FxProtocolHandler; any other protocol gets a queued handler whose
                // replies are split by a dispatcher thread.
                if (transportvalue.equals("FX")) {
                    ProtocolRegistry.handler = new FxProtocolHandler();
                } else {
                    QueuedProtocolHandler handler = new QueuedProtocolHandler();
                    handler.connectTimeout = 6000;
                    handler.responseTimeout = 5000;
                    handler.responseQueue = new LinkedBlockingQueue<>();
                    handler.statusQueue = new LinkedBlockingQueue<>();
                    handler.eventQueue = new LinkedBlockingQueue<>();
                    // Data queue is bounded at 120000 entries, while the other queues are
                    // unbounded; command sequence numbers start at 1.
                    handler.dataQueue = new ArrayBlockingQueue<>(120000);
                    handler.pendingCommands = new ArrayList<>();
                    handler.sequenceNumber = 1;
                    handler.busy = new AtomicBoolean(false);
                    handler.sendLock = new Object();
                    handler.receiveLock = new Object();
                    // background thread that distributes the replies to the handler's queues
                    ResponseDispatcher dispatcher = new ResponseDispatcher();
                    dispatcher.inputQueue = replyQueue;
                    dispatcher.responseQueue = handler.responseQueue;
                    dispatcher.statusQueue = handler.statusQueue;
                    dispatcher.dataQueue = handler.dataQueue;
                    dispatcher.eventQueue = handler.eventQueue;
                    // A dispatcher thread is started only when a queued handler is created, which
                    // happens at most once while the registry handler stays set.
                    new Thread(dispatcher).start();
                    ProtocolRegistry.handler = handler;
                }
            }
            // Runs on every Android initialize(), even when the handler already existed.
            LedControllerHolder.instance.SetQueue(replyQueue);
        }

        // Marks tag access as FX only for the FX protocol on Android.
        if (transportvalue.equals("FX") && System.getProperty("java.vendor").compareTo("The Android Project") == 0) {
            if (transportvalue.equals("FX")) {
                TagAccess.transportType = "FX";
            }
        }

        // The logging handlers are static, so only the first call sets them up; this return skips
        // nothing but the logging setup.
        if (streamHandler != null && memoryHandler != null) {
            return;
        }
        SimpleFormatter f = new SimpleFormatter();
        streamHandler = new StreamHandler(logBuffer, f);
        // Holds up to 10000 records; push level ALL makes any buffered record push the buffer to
        // the stream handler.
        memoryHandler = new MemoryHandler(streamHandler, 10000, logLevel);
        memoryHandler.setPushLevel(Level.ALL);
        LOGGER.addHandler(memoryHandler);
        // Logger level OFF, together with handler level OFF, keeps logging silent by default.
        LOGGER.setLevel(Level.OFF);

    }

    /**
     * Accept connection on a socket.
     *
     * @param socket
     *            socket reference of a connection
     */
    public void AcceptConnection(long socket) throws InvalidUsageException, OperationFailureException {

        // Rebuilds any sub-objects that release() dropped and clears disposed before the checks
        // below.
        initialize();

        if (true == this.disposed) {
            InvalidUsageHelper.throwException("Accept : ", "ERROR_DISPOSEDOBJECTACCESS");
            return;
        }

        RFIDResults acceptConnectionResult = RFIDResults.RFID_API_SUCCESS;
        // An incoming connection is accepted only from IDLE or COMM_LOST.
        if (Events.getRfidConnectionState() != RfidConnectionState.IDLE
                && Events.getRfidConnectionState() != RfidConnectionState.COMM_LOST)
        {
            InvalidUsageHelper.throwException("Accept : ", "ERROR_CONNECTION_NOT_IDLE");
            return;
        }

        // A zero socket yields RFID_INVALID_SOCKET without calling the native layer.
        if (socket == 0) {
            acceptConnectionResult = RFIDResults.RFID_INVALID_SOCKET;
        } else {
            acceptConnectionResult = NativeApi.instance.acceptConnection(socket);
        }
        if (RFIDResults.RFID_API_SUCCESS == acceptConnectionResult) {
            // Only a full success goes on to finishConnect; any other result is cleaned up below.
            finishConnect(acceptConnectionResult);
        } else {
            try {
                // Dispose disconnects only if the state is CONNECTED, then marks the reader
                // disposed; its own failure is ignored so the original result is still reported.
                Dispose();
            } catch (Exception e) {
            }
            // State is forced back to IDLE before reporting, so a later connect or accept is
            // allowed.
            Events.setRfidConnectionState(RfidConnectionState.IDLE);
            OperationFailureHelper.throwException(this.readerHandle, "AcceptConnection", acceptConnectionResult, true);
        }
    }

    /**
     * Dispose the internal variables of SDK for clean up
     *
     * @throws Exception
     *             if disposed is true
     */
    public void Dispose() throws Exception {
        // A second Dispose throws a plain Exception instead of returning.
        if (true == this.disposed)
            throw new Exception("Dispose : ERROR_DISPOSEDOBJECTACCESS");

        // With true, release disconnects only when connected, and in either case ends with
        // disposed set.
        this.release(true);
    }

    /**
     * Post connect reader update.
     *
     * @throws InvalidUsageException
     *             the invalid usage exception
     * @throws OperationFailureException
     *             the operation failure exception
     */
    public void PostConnectReaderUpdate() throws InvalidUsageException, OperationFailureException {
        // Repeats the capability fetch and Config and Actions setup that finishConnect does, for
        // use when capabilities were still pending after connecting.
        ReaderCapabilities capabilities;
        capabilities = ReaderCapabilities;
        // Unlike finishConnect, a failure here propagates at once and leaves capabilitiesPending
        // true.
        capabilities.getReaderCaps(); // request the reader capabilities
        this.capabilitiesPending = false;

        Config.init(connection);
        // initialize Actions
        Actions.utcClockSupported = Config.readerCapabilities.isUTCClockSupported();
        Actions.TagAccess.init(this.connection);
        // Tag and event buffers are sized 100.
        Actions.initTagBuffer(100);
        Actions.initEventBuffer(100);
        // Clears the filter list so the loaded pre-filters replace earlier entries instead of
        // adding to them.
        Actions.PreFilters.filters.clear();
        NativeApi.instance.loadPreFilters(Actions.PreFilters.filters);

        // initialize tag access and its operation sequence
        try {
            // Failures of tag access init or operation sequence setup are ignored here, so the UTC
            // flags below are still set.
            Actions.TagAccess.init(this.connection);
            Actions.TagAccess.OperationSequence.initSequence();
        } catch (OperationFailureException e) {
        }

        Actions.TagAccess.utcClockSupported = Config.readerCapabilities.isUTCClockSupported();
        this.Events.utcClockSupported = Config.readerCapabilities.isUTCClockSupported();
    }

    /**
     * Releases all internal resources used by the SDK.
     *
     * @param disconnect
     *            disconnect from a connected reader instead of releasing the resources directly
     */
    public final void release(boolean disconnect) throws InvalidUsageException, OperationFailureException {

        // Once disposed this does nothing, so repeated calls from disconnect, Dispose and finalize
        // are harmless.
        if (true == this.disposed)
            return;

        // With true, this only disconnects when connected; disconnect() itself calls
        // release(false), which does the teardown.
        if (disconnect == true) {
            if (true == isConnected()) {
                disconnect();
            }
        }

        else {

            // stop the event listener threads
            synchronized (this.Events) {

                // Wait for baserp reader thread to stop
                this.Events.stopThread = true;
                // Flags are changed while holding the Events monitor, so other code synchronized
                // on Events sees them together.
                this.Events.isReaderEventListenerAdded = false;
                this.Events.isBaseErpControlTaskRunning = false;
                this.Events.isListenerStarted = false;
                this.Events.isBaseErpTaskRunning = false;

                if (null != this.Events.baseERPTaskThread) {
                    this.Events.baseERPTaskThread.interrupt();

                    // 5000 / 500 gives 10 rounds of 5 ms, about 50 ms at most; the loop ends early
                    // only if the task thread sets its running flag.
                    int index = DEFAULT_LLRP_TXN_RSP_TIMEOUT / 500;
                    while ((false == this.Events.isBaseErpTaskRunning) && (0 < index)) {
                        try {
                            Thread.sleep(5);
                        } catch (InterruptedException e1) {
                            Events.LOGGER.log(Level.INFO, e1.getMessage());
                        }
                        index--;
                    }
                }

                // Wait for baserp reader control thread to stop
                if (null != this.Events.baseERPTaskControlThread) {
                    this.Events.baseERPTaskControlThread.interrupt();

                    // Same bounded wait of up to 10 rounds of 5 ms for the control thread.
                    int index = DEFAULT_LLRP_TXN_RSP_TIMEOUT / 500;
                    while ((false == this.Events.isBaseErpControlTaskRunning) && (0 < index)) {
                        try {
                            Thread.sleep(5);
                        } catch (InterruptedException e1) {
                            Events.LOGGER.log(Level.INFO, e1.getMessage());
                        }
                        index--;
                    }
                }

                // clear the hashtable
                if (null != this.Events.m_notificationFilters) {
                    Enumeration<?> keys = this.Events.m_notificationFilters.keys();
                    while (keys.hasMoreElements()) {
                        Integer requestId = (Integer) keys.nextElement();
                        NotificationFilter notificationFilter = this.Events.m_notificationFilters.get(requestId);
                        // Resetting the handle and registered flag leaves any filter object still
                        // held elsewhere marked as unregistered.
                        if (notificationFilter.eventHandle != 0) {
                            notificationFilter.eventHandle = 0;
                        }
                        notificationFilter.registered = false;
                        this.Events.m_notificationFilters.remove(requestId);
                    }
                }
            }
            // Events, Config, Actions, capabilities and version info are dropped; initialize()
            // must rebuild them before reuse, which connect() and AcceptConnection() do.
            this.Events.connectionState = RfidConnectionState.IDLE;
            this.Events = null;
            this.Config.Antennas = null;
            this.Config.GPI = null;
            this.Config.GPO = null;
            this.Config = null;
            if (this.Actions.TagAccess != null && this.Actions.TagAccess.searchTagStore != null) {
                this.Actions.TagAccess.searchTagStore = null;
            }
            this.Actions.Inventory = null;
            this.Actions.TagAccess = null;
            this.Actions.PreFilters = null;
            this.Actions.gen2v2Access = null;
            this.Actions.currentOperation = null;
            this.Actions.currentParams = null;
            this.Actions.tagDataArray = null;
            this.Actions.MultiTagLocate = null;
            this.Actions = null;
            this.readerVersionInfo = null;
            this.ReaderCapabilities = null;
            // The native connection is closed only if a connection handle was set; the connection
            // object itself is kept.
            if (0 != this.connection.handle) {
                NativeApi.instance.closeConnection(
                        this.readerHandle,
                        this.connection.handle);
            }
        }
        this.disposed = true;
    }

    /**
     * This method connects the host system to the RFIDReader based on the
     * connect time out.
     *
     * @throws InvalidUsageException
     *             if already connected
     * @throws OperationFailureException
     *             if failed to connect
     */
    public void connect() throws InvalidUsageException,
            OperationFailureException {
        // Shares the lock with disconnect(), so connect and disconnect on any reader never
        // overlap.
        synchronized (Readers.connectionLock)
        {
            int[] rHandle = new int[1];

            // Rebuilds what an earlier release dropped and clears disposed, so a reader can
            // connect again after disconnecting.
            initialize();

            if(true == this.disposed)
                throw new InvalidUsageException("Connect : ",   "ERROR_DISPOSEDOBJECTACCESS");

            // Connecting is allowed only from IDLE, COMM_LOST or CONNECT_FAILED.
            if (Events.getRfidConnectionState() != RfidConnectionState.IDLE
                    && Events.getRfidConnectionState() != RfidConnectionState.COMM_LOST
                    && Events.getRfidConnectionState() != RfidConnectionState.CONNECT_FAILED){
                System.out.println(Events.getRfidConnectionState());
                throw new InvalidUsageException("Connect : ", "ERROR_CONNECTION_NOT_IDLE");
            }

            RFIDResults rfidConnectResult = NativeApi.instance.connect(
                    rHandle, this.hostName, this.port, this.timeout,
                    this.protocol, this.password);

            // A command timeout gets exactly one retry, after a 500 ms pause.
            if (RFIDResults.RFID_API_COMMAND_TIMEOUT == rfidConnectResult) {
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                }
                rfidConnectResult = NativeApi.instance.connect(rHandle,
                        this.hostName, this.port, this.timeout, this.protocol,
                        this.password);
            }
            // Batch mode and password errors still keep the handle and go through finishConnect,
            // which reports the status after setup.
            if ( (RFIDResults.RFID_API_SUCCESS == rfidConnectResult) ||
                    (RFIDResults.RFID_BATCHMODE_IN_PROGRESS == rfidConnectResult) ||
                    (RFIDResults.RFID_CONNECTION_PASSWORD_ERROR == rfidConnectResult))
                this.readerHandle = rHandle[0];
            else
            {
                // Any other result disposes the reader, returns the state to IDLE and reports the
                // result through OperationFailureHelper.
                try {
                    // clean-up
                    this.Dispose();
                }catch (Exception e){

                }
                this.Events.setRfidConnectionState(RfidConnectionState.IDLE)  ;
                OperationFailureHelper.throwException(this.readerHandle, "Connect", rfidConnectResult, true);
            }
            finishConnect(rfidConnectResult);
        }
    }

    /**
     * This disconnects the host system's connection with the RFIDReader.
     *
     * @throws InvalidUsageException
     *             if not connected
     * @throws OperationFailureException
     *             if failed to disconnect
     */
    public void disconnect() throws InvalidUsageException,
            OperationFailureException {
        // Holds the same lock as connect(), so a disconnect cannot interleave with a connect.
        synchronized (Readers.connectionLock)
        {
            if(true == this.disposed)
                throw new InvalidUsageException("Disconnect : ",   "ERROR_DISPOSEDOBJECTACCESS");

            // Local teardown happens first, closing the connection handle and dropping Events;
            // afterwards disposed is true, so a second disconnect raises
            // ERROR_DISPOSEDOBJECTACCESS.
            this.release(false);

            // Uses the handle kept in readerHandle, which release(false) does not clear.
            RFIDResults rfidDisconnectResult = NativeApi.instance.disconnect(this.readerHandle);
            if (RFIDResults.RFID_API_SUCCESS != rfidDisconnectResult)
            {
                OperationFailureHelper.throwException(this.readerHandle, "Disconnect", rfidDisconnectResult, true);
            }
            // Reached only after a successful native disconnect.
            this.connected = false;
        }
    }

    /**
     * Finalize.
     */
    @Override
    public final void finalize() throws InvalidUsageException, OperationFailureException {
        // Tears down local state without calling the native disconnect; does nothing if already
        // disposed.
        this.release(false);
    }

    /**
     * Gets the host name.
     *
     * @return the host name
     */
    public String getHostName() {
        // Returns the text before the first "::EA", for example "reader1::EAxyz" gives "reader1";
        // hostName must be set, as the no-argument constructor leaves it null.
        return hostName.split("::EA")[0];
    }

    /**
     * Gets the password used for connecting the reader.
     *
     * @return password of the reader
     */
    public String getPassword() {
        return password;
    }

    /**
     * Gets the reader port.
     *
     * @return the port
     */
    public int getPort() {
        return port;
    }

    /**
     * Gets the timeout.
     *
     * @return the timeout
     */
    public int getTimeout() {
        return timeout;
    }

    /**
     * Gets the transport used for connection
     *
     * @return the transport
     */
    public String getTransport() {
        return transport;
    }

    /**
     * Checks if capabilities are received.
     *
     * @return true, if capabilities received
     */
    public boolean isCapabilitiesReceived() {
        // True once getReaderCaps has succeeded after the last initialize().
        return !capabilitiesPending;
    }

    /**
     * Finds the connection status (connected or not connected)
     *
     * @return the status of reader connectivity
     */
    public boolean isConnected() {
        // After disposal this returns false without reading Events, which release may have set to
        // null.
        if(true == this.disposed)
            return this.connected = false ;

        // The cached flag is refreshed from the Events state on each call.
        if( Events.getRfidConnectionState() == RfidConnectionState.CONNECTED)
            this.connected = true;
        else
            this.connected = false;
        return this.connected;
    }

    /**
     * This method reconnects between the host system and the RFIDReader if there is a communication
     * loss between the both of them immediately.
     *
     * @throws InvalidUsageException
     *             if already connected
     * @throws OperationFailureException
     *             if failed to connect
     */
    public void reconnect() throws InvalidUsageException,
            OperationFailureException {
        // Needs an undisposed reader whose state is not IDLE, for example COMM_LOST after a link
        // drop.
        if (true == this.disposed) {
            InvalidUsageHelper.throwException("Reconnect : ", "ERROR_DISPOSEDOBJECTACCESS");
            return;
        }

        if(Events.getRfidConnectionState()== RfidConnectionState.IDLE) {
            InvalidUsageHelper.throwException("Reconnect : ",
                    "ERROR_RECONNECTION_STATE_IDLE");
            return;
        }

        boolean reconnectResult = true;
        // Reuses the stored handle and password instead of opening a new connection.
        RFIDResults rfidReconnectResult = NativeApi.instance.reconnect(this.readerHandle,
                this.password);

        // Success and batch mode both mark the reader connected before the result is checked
        // below.
        if ((RFIDResults.RFID_API_SUCCESS == rfidReconnectResult) ||
                (RFIDResults.RFID_BATCHMODE_IN_PROGRESS == rfidReconnectResult)) {
            this.connected = true;
            this.Events.setRfidConnectionState(RfidConnectionState.CONNECTED);
        }
        else {
            reconnectResult = false;
        }

        // throw an OperationFailureException if reconnect failed
        if (false == reconnectResult) {
            OperationFailureHelper.throwException(this.readerHandle, "Reconnect", rfidReconnectResult, true);
        } else if(RFIDResults.RFID_BATCHMODE_IN_PROGRESS == rfidReconnectResult){
            OperationFailureHelper.throwException(this.readerHandle, "Reconnect", rfidReconnectResult, true);
        } else if(RFIDResults.RFID_COMM_NO_CONNECTION == rfidReconnectResult){
            OperationFailureHelper.throwException(this.readerHandle, "Reconnect", rfidReconnectResult, true);
        }
        else {
            reconnectResult = true;
            // re-subscribe all the events after the reconnect was successful
            for (NotificationFilter notificationFilter : this.Events.m_notificationFilters.values()) {
                int rfidResult = NativeApi.instance.registerEventNotification(this.Events.readerHandle,
                        notificationFilter.eventType, notificationFilter.eventHandle);
                if (RFIDResults.RFID_API_SUCCESS.getValue() != rfidResult) {
                    reconnectResult = false;
                    break;
                }
            }
            if (reconnectResult == false){
                OperationFailureHelper.throwException(this.readerHandle, "Reconnect", RFIDResults.RFID_RECONNECT_FAILED, true);
            }
        }
    }

    /**
     * Reinitialize the device to re-select transport layer
     */
    public void reinitTransport() {
        // Reselects the transport layer using the stored transport name.
        LedControllerHolder.init(this.transport);
    }

    /**
     * The Method setHostName() sets the reader host name to connect.
     *
     * @param hostName
     *            is the Reader Host Name
     */
    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    /**
     * This method sets password used for connecting the reader.
     *
     * @param password
     *            to be used during connection establishment
     */
    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * The Method setPort() sets the port number to connect to the reader.
     *
     * @param port
     *            is the Reader Port number
     */
    public void setPort(int port) {
        this.port = port;
    }

    /**
     * This method sets the timeout value used for connecting the reader.
     *
     * @param timeout
     *            to be used during connection establishment
     */
    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    /**
     * Switch between client mode and server mode
     */
    public void switchMode() {
        // Delegates to the shared LED controller instance chosen for the transport.
        LedControllerHolder.instance.switchMode();
    }

    /**
     * This method gets the host and the firmware version details in the
     * connected RFIDReader.
     *
     * @return VersionInfo object that encapsulates all version related
     *         information
     * @throws InvalidUsageException
     *             if already connected
     */
    public VersionInfo versionInfo() throws InvalidUsageException {
        if(true == this.disposed) {
            InvalidUsageHelper.throwException("VersionInfo : ",  "ERROR_DISPOSEDOBJECTACCESS");
            return null;
        }

        // The version object is returned only while connected; finishConnect has already set its
        // handle.
        if (this.isConnected()) {
            return this.readerVersionInfo;
        } else {
            InvalidUsageHelper.throwException("VersionInfo : ", "ERROR_READER_NOTCONNECTED");
            return null;
        }
    }

    /**
     * finish connection establishement
     *
     * @param connectionStatus
     */
    public final void finishConnect(
            RFIDResults connectionStatus) throws InvalidUsageException, OperationFailureException {
        // The reader is marked CONNECTED first, even for batch mode or password error statuses,
        // which are reported only at the end.
        this.connected = true;

        this.Events.setRfidConnectionState(RfidConnectionState.CONNECTED);
        // Every sub-object gets the same handle so their native calls address this connection.
        this.ReaderCapabilities.readerHandle = this.readerHandle;
        this.Config.readerHandle = this.readerHandle;
        this.Actions.readerHandle = this.readerHandle;
        this.Actions.Inventory.readerHandle = this.readerHandle;
        this.Actions.TagAccess.readerHandle = this.readerHandle;
        this.Actions.TagLocationing.readerHandle = this.readerHandle;
        this.Actions.PreFilters.readerHandle = this.readerHandle;
        this.Events.readerHandle = this.readerHandle;
        this.Events.hostName = this.hostName;
        this.readerVersionInfo.readerHandle = this.readerHandle;
        this.Actions.TagAccess.OperationSequence.readerHandle = this.readerHandle;
        this.Actions.TagAccess.NXP.readerHandle = this.readerHandle;
        OperationFailureException operationFailureException = null;

        // A failure to get the capabilities is reported after the remaining initialization
        if (RFIDResults.RFID_API_SUCCESS == connectionStatus) {
            try {
                this.ReaderCapabilities.getReaderCaps();
                this.capabilitiesPending = false;
            } catch (OperationFailureException e) {
                operationFailureException = e;
            }
        }

        // Config receives the capabilities object even when the fetch failed.
        this.Config.readerCapabilities = this.ReaderCapabilities;
        this.Config.setTraceLevel(TRACE_LEVEL.TRACE_LEVEL_OFF);

        // initialize Actions
        if (false == this.capabilitiesPending) {
            Config.init(this.connection);
            Actions.utcClockSupported = Config.readerCapabilities.isUTCClockSupported();
            Actions.TagAccess.init(this.connection);
            Actions.initTagBuffer(100);
            Actions.initEventBuffer(100);
            Actions.PreFilters.filters.clear();
            NativeApi.instance.loadPreFilters(Actions.PreFilters.filters);
        }

        // initialize Events
        this.Events.connection = this.connection;
        this.Events.isListenerStarted = false;
        this.Events.isBaseErpTaskRunning = false;
        this.Events.isReaderEventListenerAdded = false;
        this.Events.isBaseErpControlTaskRunning = false;
        this.Events.stopThread = false;
        // Fresh table and queue drop any subscriptions from an earlier connection; reconnect()
        // re-registers from this table.
        this.Events.m_notificationFilters = new Hashtable<>();
        this.Events.eventQueue = new LinkedBlockingQueue<>();
        // Every notification starts disabled, and the listener lists start empty.
        this.Events.notifyGpiEvent = false;
        this.Events.notifyAntennaEvent = false;
        this.Events.notifyBufferFullWarningEvent = false;
        this.Events.notifyBufferFullEvent = false;
        this.Events.notifyReaderDisconnectEvent = false;
        this.Events.notifyInventoryStartEvent = false;
        this.Events.notifyInventoryStopEvent = false;
        this.Events.notifyAccessStartEvent = false;
        this.Events.notifyAccessStopEvent = false;
        this.Events.notifyHandheldTriggerEvent = false;
        this.Events.notifyTemperatureAlarmEvent = false;
        this.Events.notifyPowerEvent = false;
        this.Events.notifyBatteryEvent = false;
        this.Events.notifyOperationEndSummaryEvent = false;
        this.Events.notifyReaderExceptionEvent = false;
        this.Events.notifyCradleEvent = false;
        this.Events.notifyInfoEvent = false;
        this.Events.notifyWpaEvent = false;
        this.Events.notifyTagReadEvent = false;
        this.Events.readEvents = new RfidReadEvents(this.Events);
        this.Events.statusEvents = new RfidStatusEvents(this.Events);
        this.Events.wifiScanEvents = new RfidWifiScanEvents(this.Events);
        this.Events.readEventListeners = new Vector<>();
        this.Events.statusEventListeners = new Vector<>();
        // the result of this vendor comparison is not used
        System.getProperty("java.vm.vendor").compareTo("NSIcom");

        // With capabilities present, tag access failures are stored and the UTC clock flags are
        // copied into tag access and events.
        if (false == this.capabilitiesPending) {
            // initialize tag access and its operation sequence
            try {
                Actions.TagAccess.init(this.connection);
                Actions.TagAccess.OperationSequence.initSequence();
            } catch (OperationFailureException e) {
                operationFailureException = e;
            }
            Actions.TagAccess.utcClockSupported = Config.readerCapabilities.isUTCClockSupported();
            this.Events.utcClockSupported = Config.readerCapabilities.isUTCClockSupported();

        }else if (null !=operationFailureException) {
           // A lost link during the capability fetch moves the state to COMM_LOST before the
           // failure is reported.
           if (operationFailureException.getResults() == RFIDResults.RFID_COMM_NO_CONNECTION)
                this.Events.setRfidConnectionState(RfidConnectionState.COMM_LOST);
            OperationFailureHelper.throwException(this.readerHandle, "Connect", operationFailureException.getResults(), true);
        }

        if (RFIDResults.RFID_API_SUCCESS != connectionStatus) {
            // Non-success connect results such as batch mode or password error are reported last,
            // after all setup, with the final flag false.
            OperationFailureHelper.throwException(this.readerHandle, "Connect", connectionStatus, false);
        }

    }

}
