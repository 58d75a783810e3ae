/*
 * Runs as a receive loop that takes raw reply strings from replyQueue, parses each with
 * ASCIIProcessor against the most recent metadata, and routes the result by message kind. A
 * metadata line replaces metaData and holds a status in lastResponse, which a later empty line
 * flushes, except for tag, proximity and scan types, where the status is queued at once. Response
 * messages either update static caches shared by every instance (name/value maps, lists,
 * latest-object fields) or go to the tag and scan queues with a marker on eventQueue. Commands and
 * statuses go to commandQueue, while notifications put an event type on eventQueue followed by its
 * payload values in a fixed order. The instance queues are used without null checks, so they must
 * be assigned before run starts.
 */
package unnamed;

import com.zebra.ASCII_SDK.ASCIIProcessor;
import com.zebra.ASCII_SDK.Command_SetAntennaConfiguration;
import com.zebra.ASCII_SDK.Command_SetQueryParams;
import com.zebra.ASCII_SDK.Command_SetRegulatory;
import com.zebra.ASCII_SDK.Command_SetReportConfig;
import com.zebra.ASCII_SDK.Command_SetSelectRecords;
import com.zebra.ASCII_SDK.Command_SetStartTrigger;
import com.zebra.ASCII_SDK.Command_SetStopTrigger;
import com.zebra.ASCII_SDK.IMsg;
import com.zebra.ASCII_SDK.MetaData;
import com.zebra.ASCII_SDK.Notification;
import com.zebra.ASCII_SDK.Notification_BatchModeEvent;
import com.zebra.ASCII_SDK.Notification_BatteryEvent;
import com.zebra.ASCII_SDK.Notification_CradleEvent;
import com.zebra.ASCII_SDK.Notification_InfoEvent;
import com.zebra.ASCII_SDK.Notification_OperEndSummary;
import com.zebra.ASCII_SDK.Notification_PowerEvent;
import com.zebra.ASCII_SDK.Notification_StartOperation;
import com.zebra.ASCII_SDK.Notification_StopOperation;
import com.zebra.ASCII_SDK.Notification_TemperatureEvent;
import com.zebra.ASCII_SDK.Notification_TriggerEvent;
import com.zebra.ASCII_SDK.Notification_WPAEvent;
import com.zebra.ASCII_SDK.Param_SelectRecord;
import com.zebra.ASCII_SDK.RESPONSE_TYPE;
import com.zebra.ASCII_SDK.ResponseMsg;
import com.zebra.ASCII_SDK.Response_AttributeInfo;
import com.zebra.ASCII_SDK.Response_BatteryStats;
import com.zebra.ASCII_SDK.Response_Capabilities;
import com.zebra.ASCII_SDK.Response_ChargeTerminal;
import com.zebra.ASCII_SDK.Response_CradleStatus;
import com.zebra.ASCII_SDK.Response_NetworkStatus;
import com.zebra.ASCII_SDK.Response_ReaderBatteryHealth;
import com.zebra.ASCII_SDK.Response_ReaderFriendlyName;
import com.zebra.ASCII_SDK.Response_ReaderPowerState;
import com.zebra.ASCII_SDK.Response_RegulatoryConfig;
import com.zebra.ASCII_SDK.Response_Status;
import com.zebra.ASCII_SDK.Response_SupportedLinkProfiles;
import com.zebra.ASCII_SDK.Response_SupportedRegions;
import com.zebra.ASCII_SDK.Response_TagData;
import com.zebra.ASCII_SDK.Response_TagProximityPercent;
import com.zebra.ASCII_SDK.Response_VersionInfo;
import com.zebra.ASCII_SDK.Response_WPAListBSS;
import com.zebra.ASCII_SDK.Response_WPAScan;
import com.zebra.ASCII_SDK.Response_WPAStatus;
import com.zebra.ASCII_SDK.Response_WifiConfig;
import com.zebra.rfid.api3.ACCESS_OPERATION_STATUS;
import com.zebra.rfid.api3.ENUM_WIFI_STATE;
import com.zebra.rfid.api3.PreFilters;
import com.zebra.rfid.api3.RFIDLogger;
import com.zebra.rfid.api3.RFIDReader;
import com.zebra.rfid.api3.RFID_EVENT_TYPE;
import com.zebra.rfid.api3.WifiProfile;
import com.zebra.rfid.api3.p;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.logging.Level;

/**
 * Implements Runnable so that run can be the body of a dedicated receive thread; the queues and
 * parse state belong to each instance, while every cache below is static and shared.
 */
public final class AsciiResponseHelper implements Runnable
{

    /**
     * Maps capability Name to Value from CAPABILITIES responses; a later response with the same
     * Name replaces the earlier value, and the plain HashMap is written from the receive thread
     * without synchronization.
     */
    public static final HashMap capabilities;

    /**
     * Shares the reader-wide logger, so every message from this helper goes to the same log as
     * RFIDReader.
     */
    public static final RFIDLogger logger;

    /**
     * Grows by one WifiProfile per WPACONFIG_BSSLIST response; this class only appends to it, so
     * listings received more than once accumulate.
     */
    public static final ArrayList wifiProfiles;

    /**
     * Four slots that are all set to null whenever a SetSelectRecords command echo is parsed.
     */
    public static final PreFilters[] preFilters;

    /**
     * Source of raw reply strings for run; take blocks until one arrives, and each element is cast
     * to String.
     */
    public BlockingQueue replyQueue;

    /**
     * Destination for STATUS responses, parsed command echoes and statuses built from metadata
     * lines, all added through enqueueCommandResponse.
     */
    public LinkedBlockingQueue commandQueue;

    /**
     * Maps network status Name to Value; a repeated Name keeps only the newest value.
     */
    public static final HashMap networkStatus;

    /**
     * Maps battery statistic Name to Value; a repeated Name keeps only the newest value.
     */
    public static final HashMap batteryStats;

    /**
     * The last METADATA message seen; it is passed to ASCIIProcessor.getReplyMsg for every
     * following line, so how a line parses depends on the metadata line before it.
     */
    public MetaData metaData;

    /**
     * Status built from the latest metadata line, held until an empty reply line flushes it
     * through handleResponse; stays null for tag data, proximity and scan types, whose status is
     * queued right away.
     */
    public Response_Status lastResponse;
    /**
     * Maps WPA status Name to Value; a repeated Name keeps only the newest value.
     */
    public static final HashMap wpaStatus;

    /**
     * Collects each SUPPORTEDLINKPROFILES response object in arrival order, without removing
     * duplicates.
     */
    public static final ArrayList supportedLinkProfiles;

    /**
     * Maps RegionCode to region Name; a repeated code keeps the newest name.
     */
    public static final HashMap supportedRegions;

    /**
     * Latest-object caches: each stays null until its first response arrives and is then replaced
     * by every later response of the same type.
     */
    public static Response_AttributeInfo attributeInfo = null;
    public static Response_RegulatoryConfig regulatoryConfig = null;
    public static Response_ReaderBatteryHealth readerBatteryHealth = null;
    public static Response_ReaderPowerState readerPowerState = null;

    public static Response_ReaderFriendlyName readerFriendlyName = null;
    public static Response_WifiConfig wifiConfig = null;
    public static Response_ChargeTerminal chargeTerminal = null;
    public static Response_CradleStatus cradleStatus = null;

    /**
     * Maps Device to Version from VERSIONINFO responses; one entry per device, newest wins.
     */
    public static final HashMap versionInfo;

    /**
     * Set to true on any batch-mode notification; nothing in this class sets it back to false.
     */
    public static Boolean batchModeActive = false;

    /**
     * Carries event-type markers, each followed by that event's payload values, so a consumer must
     * take the marker and then the matching number of values in the same order.
     */
    public LinkedBlockingQueue eventQueue;
    /**
     * Bounded queue for tag data and proximity results; put blocks while it is full, which stalls
     * the whole receive loop until a consumer takes entries.
     */
    public ArrayBlockingQueue tagQueue;
    /**
     * Receives WPA scan results; one SCAN_DATA_EVENT marker may stand for several queued results.
     */
    public LinkedBlockingQueue scanQueue;

    /**
     * Creates the shared caches once per class load; the preFilters array starts with all four
     * entries null.
     */
    static
    {
        capabilities = new HashMap();
        logger = RFIDReader.LOGGER;
        wifiProfiles = new ArrayList();

        preFilters = new PreFilters[4];
        wpaStatus = new HashMap();
        supportedLinkProfiles = new ArrayList();
        supportedRegions = new HashMap();
        versionInfo  = new HashMap();
        networkStatus = new HashMap();
        batteryStats = new HashMap();
    }

    /**
     * Dispatches one parsed response by type, either storing it in a cache or handing it on to a
     * queue; types not listed in the switch are dropped by the default case.
     */
    public final void handleResponse(ResponseMsg responseMsg)
    {
        ArrayBlockingQueue arrayblockingqueue = tagQueue;
        LinkedBlockingQueue linkedblockingqueue = eventQueue;
        Level level = Level.INFO;
        StringBuilder stringbuilder = new StringBuilder("ASCIIHelper: HandleResponseMessages + ");
        stringbuilder.append(responseMsg.getResponseType());
        String s = stringbuilder.toString();
        RFIDLogger rfidlogger = logger;
        rfidlogger.log(level, s);
        // Switches on the same response type that was just logged, so the log line shows which
        // case ran.
        switch(responseMsg.getResponseType())
        {
            case BATTERYSTATS:
                //BatteryStats
                Response_BatteryStats responseBatteryStats = (Response_BatteryStats)responseMsg;
                String Name = responseBatteryStats.Name;
                String Value = responseBatteryStats.Value;
                // Instance-style access to the static map, so every helper shares these
                // statistics.
                this.batteryStats.put(Name,Value);
                break;
            // These cases keep only the latest message of each type, replacing whatever was stored
            // before.
            case READERBATTERYHEALTH:
                readerBatteryHealth = (Response_ReaderBatteryHealth)responseMsg;
                break;
            case READERPOWERSTATE:
                readerPowerState = (Response_ReaderPowerState)responseMsg;
                break;
            case CRADLESTATUS:
                cradleStatus = (Response_CradleStatus)responseMsg;
                break;
            case CHARGETERMINAL:
                chargeTerminal = (Response_ChargeTerminal)responseMsg;
                break;
            case READERFRIENDLYNAME:
                readerFriendlyName = (Response_ReaderFriendlyName)responseMsg;
                break;
            case WIFICONFIG:
                wifiConfig = (Response_WifiConfig)responseMsg;
                break;
            case NETWORKSTATUS:
                //NetworkStatus
                Response_NetworkStatus networkStatus = (Response_NetworkStatus)responseMsg;
                String Name12 = networkStatus.Name;
                String Value12 = networkStatus.Value;
                this.networkStatus.put(Name12,Value12);
                break;
            // Queues the scan result first, then adds SCAN_DATA_EVENT only if no such marker is
            // still waiting, so a consumer woken by one marker should drain scanQueue completely.
            case WPACONFIG_SCAN:
                //WpaConfig_ScanResult
                Response_WPAScan responseWPAScan = (Response_WPAScan)responseMsg;
                try {
                    this.scanQueue.put(responseWPAScan);

                    RFID_EVENT_TYPE rfid_event_type7 = RFID_EVENT_TYPE.SCAN_DATA_EVENT;
                    if(!linkedblockingqueue.contains(rfid_event_type7))
                    {
                        linkedblockingqueue.put(rfid_event_type7);
                    }
                }
                catch(InterruptedException interruptedexception7)
                {
                    // On interrupt the exception is logged and this response goes no further; the
                    // switch then breaks as usual.
                    rfidlogger.log(Level.WARNING, "ASCIIHelper: Interrupted Exception occurred in handleBssListResponse", interruptedexception7);
                    rfidlogger.log(Level.INFO, interruptedexception7.getMessage());
                }
                break;
            case WPACONFIG_STATUS:
                //WpaConfig_Status
                Response_WPAStatus responseWpaStatus = (Response_WPAStatus)responseMsg;
                String Name11 = responseWpaStatus.Name;
                String Value11 = responseWpaStatus.Value;
                this.wpaStatus.put(Name11,Value11);
                break;
            // Builds one WifiProfile from the BSS entry and appends it to the shared wifiProfiles
            // list.
            case WPACONFIG_BSSLIST:
                //WpaConfig_List
                WifiProfile wifiProfile = new WifiProfile();
                Response_WPAListBSS responseWPAListBSS = (Response_WPAListBSS)responseMsg;
                wifiProfile.setssid(responseWPAListBSS.ssid);
                wifiProfile.setpassword(responseWPAListBSS.password);
                String state = responseWPAListBSS.state;
                // Only the strings "connected" and "disconnect" set a state; any other value
                // leaves setstate uncalled on the new profile.
                switch (state) {
                    case "connected":
                        wifiProfile.setstate(ENUM_WIFI_STATE.STATE_CONNECTED);
                        break;
                    case "disconnect":
                        wifiProfile.setstate(ENUM_WIFI_STATE.STATE_DISCONNECTED);
                        break;
                }
                wifiProfile.setssid(responseWPAListBSS.ssid);
                wifiProfile.setpassword(responseWPAListBSS.password);
                wifiProfiles.add(wifiProfile);
                break;
            case CAPABILITIES:
                //Capabilities
                Response_Capabilities responseCapabilities = (Response_Capabilities)responseMsg;
                String Name10 = responseCapabilities.Name;
                String Value10 = responseCapabilities.Value;
                capabilities.put(Name10,Value10);
                break;
            case ATTRIBUTEINFO:
                //AttributeInfo
                attributeInfo = ((Response_AttributeInfo)responseMsg);
                break;
            // Unlike tag data and scan results, a TAG_READ_EVENT marker is added for every
            // proximity result without checking for a pending one, so markers and entries stay one
            // to one here.
            case TAGPROXIMITYPERCENT:
                //TagProximityPercent
                Response_TagProximityPercent responseTagProximityPercent = (Response_TagProximityPercent)responseMsg;
                try
                {
                    arrayblockingqueue.put(responseTagProximityPercent);
                    linkedblockingqueue.put(RFID_EVENT_TYPE.TAG_READ_EVENT);
                }
                catch(InterruptedException interruptedexception6)
                {
                    // The interrupt is logged and the result is not delivered; the method then
                    // returns normally.
                    rfidlogger.log(Level.WARNING, "ASCIIHelper: PERInterrupted Exception occurred in handleLocateTagResponse", interruptedexception6);
                    rfidlogger.log(Level.INFO, interruptedexception6.getMessage());
                }
                break;
            case VERSIONINFO:
                //VersionInfo
                Response_VersionInfo responseVersionInfo = (Response_VersionInfo)responseMsg;
                String Device = responseVersionInfo.Device;
                String Version = responseVersionInfo.Version;
                versionInfo.put(Device,Version);
                break;
            case SUPPORTEDLINKPROFILES:
                //SupportedLinkProfiles
                Response_SupportedLinkProfiles responseSupportedLinkProfiles = (Response_SupportedLinkProfiles)responseMsg;
                supportedLinkProfiles.add(responseSupportedLinkProfiles);
                break;
            case REGULATORYCONFIG:
                //RegulatoryConfig
                regulatoryConfig = ((Response_RegulatoryConfig)responseMsg);
                break;
            case SUPPORTEDREGIONS:
                //SupportedRegions
                Response_SupportedRegions responseSupportedRegions = (Response_SupportedRegions)responseMsg;
                String RegionCode = responseSupportedRegions.RegionCode;
                String Name1 = responseSupportedRegions.Name;
                supportedRegions.put(RegionCode,Name1);
                break;
            // Tag data may trigger an LED blink and is then routed to exactly one of three queues.
            case TAGDATA:
                //TagData
                Response_TagData responseTagData = (Response_TagData)responseMsg;

                // Blinks when the tag carries no access operations, as in a plain inventory read,
                // or when the first listed access operation reports ACCESS_SUCCESS; later
                // operations are not consulted.
                if(responseTagData.tagAcessOprations == null || 
                    ACCESS_OPERATION_STATUS.GetAccessOperationStatusValue(responseTagData.tagAcessOprations[0].operationStatus) == ACCESS_OPERATION_STATUS.ACCESS_SUCCESS)
                {
                    // With no registered handler the blink is skipped, and the tag data is still
                    // queued below.
                    RfidHandler rfidHandler = RfidHandlerHolder.handler;
                    if (rfidHandler != null)
                        rfidHandler.LedBlink();

                }
                try
                {
                    // Routing order: p.K is tested first and sends the data to p.J; otherwise any
                    // of p.L to p.Q sends it to p.I; only when none is set does it reach tagQueue.
                    if(p.K)
                        p.J.put(responseTagData);
                    else if(p.L || p.M || p.N || p.O || p.P || p.Q)
                        p.I.put(responseTagData);
                    else
                    {
                        arrayblockingqueue.put(responseTagData);
                        // The marker is added only when none is pending, so one TAG_READ_EVENT can
                        // cover many queued tags and the consumer should drain tagQueue when it
                        // sees one.
                        if(!linkedblockingqueue.contains(RFID_EVENT_TYPE.TAG_READ_EVENT))
                            linkedblockingqueue.put(RFID_EVENT_TYPE.TAG_READ_EVENT);
                    }
                }
                catch(InterruptedException interruptedexception5)
                {
                    rfidlogger.log(Level.WARNING, "ASCIIHelper: Interrupted Exception occurred in handleTagData", interruptedexception5);
                    rfidlogger.log(Level.INFO, interruptedexception5.getMessage());
                }
                break;
            // Status responses go to commandQueue, where they are taken as command results.
            case STATUS:
                enqueueCommandResponse((Response_Status)responseMsg);
                break;
            default:
                break;
        }
    }


    /**
     * Parses and routes one raw reply line; run calls it once for each string taken from
     * replyQueue.
     */
    public final void handleReply(String replystr)
    {
        LinkedBlockingQueue linkedblockingqueue = eventQueue;
        Level level = Level.INFO;
        StringBuilder stringbuilder = new StringBuilder();
        stringbuilder.append("ASCIIHelper: GetReplyDetails =");
        stringbuilder.append(replystr);
        stringbuilder.append("lastResponse = ");
        stringbuilder.append(lastResponse);
        String s = stringbuilder.toString();
        RFIDLogger rfidlogger = logger;
        rfidlogger.log(level, s);

        // An empty line with a held status delivers that status and clears it, so it is delivered
        // once; a further empty line finds lastResponse null and goes to the parser instead.
        if(replystr.isEmpty() && lastResponse != null)
        {
            handleResponse(lastResponse);
            lastResponse = null;
        } else
        {
            IMsg imsg;
            try
            {
                // Parsing uses the stored metaData; a null result or a RuntimeException drops the
                // line without logging anything about the failure.
                imsg = ASCIIProcessor.getReplyMsg(replystr, metaData);
                if(imsg == null)
                    return;
            }
            catch(RuntimeException runtimeexception)
            {
                return;
            }
            StringBuilder stringbuilder1 = new StringBuilder();
            stringbuilder1.append("GetReplyDetails ");
            stringbuilder1.append(replystr);
            stringbuilder1.append(" msg.getMsgType ");
            stringbuilder1.append(imsg.getMsgType());
            String s1 = stringbuilder1.toString();

            rfidlogger.log(level, s1);
            switch(imsg.getMsgType())
            {
                default:
                    break;

                // A metadata line replaces metaData for later lines and builds a status from the
                // same raw string.
                case METADATA:
                    metaData = (MetaData)imsg;
                    lastResponse = Response_Status.FromString(replystr);
                    // For tag data, proximity and WPA scan the status goes to commandQueue at once
                    // instead of waiting for an empty line, and lastResponse is cleared so a later
                    // empty line does not deliver it again.
                    if(metaData.getResponseType() == RESPONSE_TYPE.TAGDATA ||
                            metaData.getResponseType() == RESPONSE_TYPE.TAGPROXIMITYPERCENT ||
                            metaData.getResponseType() == RESPONSE_TYPE.WPACONFIG_SCAN)
                    {
                        enqueueCommandResponse(lastResponse);
                        lastResponse = null;
                    }
                    break;


                // Response messages go through the same dispatch that flushed statuses use.
                case RESPONSE_MSG:
                    ResponseMsg responseMsg = (ResponseMsg)imsg;
                    handleResponse(responseMsg);
                    break;

                // Command echoes of every subtype reach enqueueCommandResponse below; the subtype
                // checks only read values or reset the pre-filters.
                case COMMAND:
                    if(imsg instanceof Command_SetAntennaConfiguration)
                    {
                        Command_SetAntennaConfiguration command_SetAntennaConfiguration = (Command_SetAntennaConfiguration)imsg;
                        command_SetAntennaConfiguration.getLinkProfileIndex();
                        command_SetAntennaConfiguration.getPower();

                    } else if(imsg instanceof Command_SetQueryParams)
                    {
                        Command_SetQueryParams command_SetQueryParams = (Command_SetQueryParams)imsg;
                        command_SetQueryParams.getQuerySession().getEnumValue();
                        command_SetQueryParams.getPopulation();
                        command_SetQueryParams.getQueryTarget().getEnumValue();
                        command_SetQueryParams.getQuerySelect().getEnumValue();
                    } else if(imsg instanceof Command_SetReportConfig || imsg instanceof Command_SetStartTrigger || imsg instanceof Command_SetStopTrigger)
                    {

                    } else if(imsg instanceof Command_SetRegulatory)
                    {
                        Command_SetRegulatory command_SetRegulatory = (Command_SetRegulatory)imsg;
                        command_SetRegulatory.getregion();
                        command_SetRegulatory.getenabledchannels();
                    } else if(imsg instanceof Command_SetSelectRecords)
                    {
                        // Reset the cached pre-filters
                        preFilters[0] = null;
                        // All four slots are cleared before the records are examined, so no filter
                        // from an earlier command remains.
                        preFilters[1] = null;
                        preFilters[2] = null;
                        preFilters[3] = null;

                        Command_SetSelectRecords command_SetSelectRecords = (Command_SetSelectRecords)imsg;
                        // A null SelectRecord array leaves all four slots null.
                        if (command_SetSelectRecords.SelectRecord != null) {
                            for (int i = 0; i < command_SetSelectRecords.SelectRecord.length; i++) {
                                Param_SelectRecord selectRecord = command_SetSelectRecords.SelectRecord[i];

                                // A record whose match pattern is null or has length zero sets its
                                // slot, at the record's own index, to null.
                                if (selectRecord.getMatchPattern() == null || selectRecord.getMatchPattern().length == 0) {
                                    preFilters[i] = null;
                                }
                            }
                        }
                    }

                    // Runs after every subtype branch, so each parsed command reaches
                    // commandQueue.
                    enqueueCommandResponse(imsg);
                    break;

                // Each recognized notification puts its event type and then a fixed set of payload
                // values, for example POWER_EVENT followed by Cause, Voltage, Current and Power,
                // five entries in all; notification types not matched below queue nothing.
                case NOTIFICATION:
                    // Notification Messages
                    Notification notification = (Notification)imsg;

                    // Handle Notification messages
                    if (notification instanceof Notification_StartOperation) {
                        rfidlogger.log(level, "Notification_StartOperation");
                        try {
                            // Start and stop notifications queue only the marker, with no payload
                            // after it.
                            linkedblockingqueue.put(RFID_EVENT_TYPE.INVENTORY_START_EVENT);
                        } catch (InterruptedException interruptedexception1) {
                            rfidlogger.log(Level.INFO, interruptedexception1.getMessage());
                        }
                    } else if(notification instanceof Notification_StopOperation)
                    {
                        rfidlogger.log(level, "Notification_StopOperation");
                        try {
                            linkedblockingqueue.put(RFID_EVENT_TYPE.INVENTORY_STOP_EVENT);
                        } catch (InterruptedException interruptedexception1) {
                            rfidlogger.log(Level.INFO, interruptedexception1.getMessage());
                        }
                    } else if(notification instanceof Notification_TriggerEvent)
                    {

                        Notification_TriggerEvent notification_TriggerEvent = (Notification_TriggerEvent)notification;
                        String s6 = "Notification_TriggerEvent ";
                        s6 = (new StringBuilder()).append(s6).append(notification_TriggerEvent.TriggerValue).toString();
                        rfidlogger.log(level, s6);

                        try
                        {
                            // Three entries in order: marker, TriggerValue, TriggerType.
                            linkedblockingqueue.put(RFID_EVENT_TYPE.HANDHELD_TRIGGER_EVENT);
                            linkedblockingqueue.put(((Notification_TriggerEvent) notification).TriggerValue);
                            linkedblockingqueue.put(((Notification_TriggerEvent) notification).TriggerType);
                        }
                        catch(InterruptedException interruptedexception1)
                        {
                            rfidlogger.log(Level.INFO, interruptedexception1.getMessage());
                        }

                    } else if(notification instanceof Notification_OperEndSummary)
                    {
                        Notification_OperEndSummary notification_OperEndSummary = (Notification_OperEndSummary)notification;

                        String s5 = "Notification_OperEndSummary TotalRounds: ";
                        s5 = (new StringBuilder()).append(s5).append(notification_OperEndSummary.TotalRounds).toString();
                        rfidlogger.log(level, s5);
                        s5 = "Notification_OperEndSummary TotalTags: "; s5 = (new StringBuilder()).append(s5).append(notification_OperEndSummary.TotalTags).toString();
                        rfidlogger.log(level, s5);
                        s5 = "Notification_OperEndSummary TotalTimeuS: "; s5 = (new StringBuilder()).append(s5).append(notification_OperEndSummary.TotalTimeuS).toString();
                        rfidlogger.log(level, s5);
                        try
                        {
                            // Four entries in order: marker, TotalRounds, TotalTags, TotalTimeuS.
                            linkedblockingqueue.put(RFID_EVENT_TYPE.OPERATION_END_SUMMARY_EVENT);
                            linkedblockingqueue.put(((Notification_OperEndSummary) notification).TotalRounds);
                            linkedblockingqueue.put(((Notification_OperEndSummary) notification).TotalTags);
                            linkedblockingqueue.put(((Notification_OperEndSummary) notification).TotalTimeuS);
                        }
                        catch(InterruptedException interruptedexception1)
                        {
                            rfidlogger.log(Level.INFO, interruptedexception1.getMessage());
                        }

                    } else if(notification instanceof Notification_BatchModeEvent)
                    {
                        // The shared flag is set before the event is queued, so it is already true
                        // when a consumer sees BATCH_MODE_EVENT.
                        batchModeActive = true;
                        String s3 = "Notification_BatchModeEvent";
                        s3 = (new StringBuilder()).append(s3).append(((Notification_BatchModeEvent)notification).Repeat).toString();
                        rfidlogger.log(level, s3);
                        try
                        {
                            // Two entries: marker, then Repeat.
                            linkedblockingqueue.put(RFID_EVENT_TYPE.BATCH_MODE_EVENT);
                            linkedblockingqueue.put(((Notification_BatchModeEvent) notification).Repeat);
                        }
                        catch(InterruptedException interruptedexception1)
                        {
                            rfidlogger.log(Level.INFO, interruptedexception1.getMessage());
                        }

                    } else if(notification instanceof Notification_PowerEvent)
                    {
                        Notification_PowerEvent notification_PowerEvent = (Notification_PowerEvent)notification;
                        String s4 = "Notification_PowerEvent Cause ";
                        s4 = (new StringBuilder()).append(s4).append(notification_PowerEvent.Cause).toString();
                        rfidlogger.log(level, s4);
                        s4 = "Notification_PowerEvent Voltage "; s4 = (new StringBuilder()).append(s4).append(notification_PowerEvent.Voltage).toString();
                        rfidlogger.log(level, s4);
                        s4 = "Notification_PowerEvent Current "; s4 = (new StringBuilder()).append(s4).append(notification_PowerEvent.Current).toString();
                        rfidlogger.log(level, s4);
                        s4 = "Notification_PowerEvent Power "; s4 = (new StringBuilder()).append(s4).append(notification_PowerEvent.Power).toString();
                        rfidlogger.log(level, s4);

                        try
                        {
                            // Five entries in order: marker, Cause, Voltage, Current, Power.
                            linkedblockingqueue.put(RFID_EVENT_TYPE.POWER_EVENT);
                            linkedblockingqueue.put(((Notification_PowerEvent) notification).Cause);
                            linkedblockingqueue.put(((Notification_PowerEvent) notification).Voltage);
                            linkedblockingqueue.put(((Notification_PowerEvent) notification).Current);
                            linkedblockingqueue.put(((Notification_PowerEvent) notification).Power);
                        }
                        catch(InterruptedException interruptedexception1)
                        {
                            rfidlogger.log(Level.INFO, interruptedexception1.getMessage());
                        }

                    } else if(notification instanceof Notification_TemperatureEvent)
                    {
                        Notification_TemperatureEvent notification_TemperatureEvent = (Notification_TemperatureEvent)notification;
                        String s2 = "Notification_TemperatureEvent Cause ";
                        s2 = (new StringBuilder()).append(s2).append(notification_TemperatureEvent.Cause).toString();
                        rfidlogger.log(level, s2);
                        s2 = "Notification_TemperatureEvent STM32Temp "; s2 = (new StringBuilder()).append(s2).append(notification_TemperatureEvent.STM32Temp).toString();
                        rfidlogger.log(level, s2);
                        s2 = "Notification_TemperatureEvent RadioPATemp "; s2 = (new StringBuilder()).append(s2).append(notification_TemperatureEvent.RadioPATemp).toString();
                        rfidlogger.log(level, s2);
                        try
                        {
                            // Four entries in order: marker, Cause, STM32Temp, RadioPATemp.
                            linkedblockingqueue.put(RFID_EVENT_TYPE.TEMPERATURE_ALARM_EVENT);
                            linkedblockingqueue.put(((Notification_TemperatureEvent) notification).Cause);
                            linkedblockingqueue.put(((Notification_TemperatureEvent) notification).STM32Temp);
                            linkedblockingqueue.put(((Notification_TemperatureEvent) notification).RadioPATemp);
                        }
                        catch(InterruptedException interruptedexception1)
                        {
                            rfidlogger.log(Level.INFO, interruptedexception1.getMessage());
                        }

                    } else if(notification instanceof Notification_BatteryEvent)
                    {
                        try {
                            // Four entries in order: marker, Cause, Level, Charging.
                            linkedblockingqueue.put(RFID_EVENT_TYPE.BATTERY_EVENT);
                            linkedblockingqueue.put(((Notification_BatteryEvent) notification).Cause);
                            linkedblockingqueue.put(((Notification_BatteryEvent) notification).Level);
                            linkedblockingqueue.put(((Notification_BatteryEvent) notification).Charging);
                        } catch (InterruptedException interruptedexception1) {
                            rfidlogger.log(Level.INFO, interruptedexception1.getMessage());
                        }
                    } else if(notification instanceof Notification_WPAEvent)
                    {
                        String s7 = "Notification_WPAEvent";
                        s7 = (new StringBuilder()).append(s7).append(((Notification_WPAEvent)notification).Type).toString();
                        rfidlogger.log(level, s7);
                        try
                        {
                            // The marker is always queued, but Type and ssid are added only when
                            // non-null, so a WPA event spans one to three entries and its length
                            // cannot be known from the marker alone.
                            linkedblockingqueue.put(RFID_EVENT_TYPE.WPA_EVENT);
                            if (((Notification_WPAEvent) notification).Type != null) {
                                linkedblockingqueue.put(((Notification_WPAEvent) notification).Type);
                            }
                            if (((Notification_WPAEvent) notification).ssid != null) {
                                linkedblockingqueue.put(((Notification_WPAEvent) notification).ssid);
                            }
                        }
                        catch(InterruptedException interruptedexception1)
                        {
                            rfidlogger.log(Level.INFO, interruptedexception1.getMessage());
                        }
                    }
                    else if(notification instanceof Notification_InfoEvent)
                    {
                        String s7 = "Notification_InfoEvent";
                        s7 = (new StringBuilder()).append(s7).append(((Notification_InfoEvent)notification).Cause).toString();
                        rfidlogger.log(level, s7);
                        try
                        {
                            // Two entries: marker, then Cause; an interrupt here is swallowed
                            // without a log line, unlike the other cases.
                            linkedblockingqueue.put(RFID_EVENT_TYPE.INFO_EVENT);
                            linkedblockingqueue.put(((Notification_InfoEvent) notification).Cause);
                        }
                        catch(InterruptedException interruptedexception1)
                        {
                            // The interruption is ignored for info events
                        }
                    } else if(notification instanceof Notification_CradleEvent)
                    {
                        String s7 = "Notification_CradleEvent";
                        s7 = (new StringBuilder()).append(s7).append(((Notification_CradleEvent)notification).onCradle).toString();
                        rfidlogger.log(level, s7);
                        try
                        {
                            // Three entries in order: marker, Cause, onCradle.
                            linkedblockingqueue.put(RFID_EVENT_TYPE.CRADLE_EVENT);
                            linkedblockingqueue.put(((Notification_CradleEvent) notification).Cause);
                            linkedblockingqueue.put(((Notification_CradleEvent) notification).onCradle);
                        }
                        catch(InterruptedException interruptedexception1)
                        {
                            rfidlogger.log(Level.INFO, interruptedexception1.getMessage());
                        }
                    }

                    break;
            }
        }
    }


    /**
     * Adds a command echo or status to commandQueue after logging its text; all three producers in
     * this class use it.
     */
    public final void enqueueCommandResponse(IMsg imsg)
    {
        LinkedBlockingQueue linkedblockingqueue = commandQueue;
        Level level = Level.INFO;
        StringBuilder stringbuilder = new StringBuilder("ASCIIHelper: responseDataReceived = ");
        stringbuilder.append(imsg.toString());
        String s = stringbuilder.toString();
        RFIDLogger rfidlogger = logger;
        rfidlogger.log(level, s);
        try
        {
            // Returns right after a successful put, so the warning below is logged only when the
            // put is interrupted.
            linkedblockingqueue.put(imsg);
            return;
        }
        catch(InterruptedException interruptedexception)
        {
            rfidlogger.log(Level.WARNING, "Interrupted Exception occurred in responseDataReceived", interruptedexception);
            rfidlogger.log(Level.INFO, interruptedexception.getMessage());
        }
    }

    /**
     * Loops forever taking replies; an InterruptedException or NullPointerException is logged and
     * the outer loop starts taking again, so interrupting the thread does not stop it, while any
     * other runtime exception from handleReply ends the thread.
     */
    @Override
    public final void run()
    {
        String s;
        // Keeps receiving after a logged failure
        while(true)
        {
            try
            {
                do
                {
                    // Blocks until a reply arrives, and each reply is fully handled before the
                    // next take, so replies are processed one at a time in queue order.
                    s = (String)replyQueue.take();
                    handleReply(s);
                } while(true);
            }
            catch(InterruptedException interruptedexception)
            {
                logger.log(Level.WARNING, "Interrupted Exception occurred in ASCII Helper receive thread", interruptedexception);
                logger.log(Level.INFO, interruptedexception.getMessage());
            }
            catch(NullPointerException nullpointerexception)
            {
                logger.log(Level.WARNING, "NullPointerException Exception occurred in ASCII Helper receive thread", nullpointerexception);
                logger.log(Level.INFO, nullpointerexception.getMessage());
            }
        }
    }
}
