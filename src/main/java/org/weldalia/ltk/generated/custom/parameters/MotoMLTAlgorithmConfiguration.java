/*
 * Decodes and encodes a Custom parameter that nests other Custom parameters: a list of
 * MotoAntennaMapTable entries, a list of MotoTransitionSlopeTable entries, and at most one each of
 * MotoTimeWindowSizeParams, MotoTimeLimitParams and MotoReaderTypeParams. a walks a bit offset k
 * through the list. After d and e, one loop collects consecutive antenna map tables, a second
 * collects consecutive slope tables, and three single checks try the optional parameters in a
 * fixed sequence. encodeBinarySpecific appends the same pieces in that same sequence, which is the
 * order a expects. A parameter out of that order stops decoding at that point.
 */
package org.weldalia.ltk.generated.custom.parameters;

import java.util.LinkedList;
import java.util.List;

import org.weldalia.Logger;
import org.weldalia.ltk.generated.parameters.Custom;
import org.weldalia.ltk.types.LLRPBitList;
import org.weldalia.ltk.types.LLRPNumberType;
import org.weldalia.ltk.types.SignedShort;
import org.weldalia.ltk.types.UnsignedInteger;
import org.weldalia.ltk.types.UnsignedShort;

import unnamed.BitListFieldReader;
import unnamed.UnsignedIntReader;

public class MotoMLTAlgorithmConfiguration extends Custom{
    public final static Logger motoMLTAlgorithmConfigurationLogger = Logger.getLogger(MotoMLTAlgorithmConfiguration.class);
    public static final int PARAMETER_SUBTYPE = 905;
    /**
     * The field is a raw list. encodeBinarySpecific casts each element to MotoAntennaMapTable, so
     * any other element type fails with ClassCastException at encode time.
     */
    public List motoAntennaMapTableList = new LinkedList<>();
    public MotoTimeWindowSizeParams motoTimeWindowSizeParams;
    public MotoTimeLimitParams motoTimeLimitParams;
    public MotoReaderTypeParams motoReaderTypeParams;
    public MotoMLTAlgorithmConfiguration() {
        super();
        this.d = new UnsignedInteger(161);
        this.e = new UnsignedInteger(905);
    };

    public List<MotoAntennaMapTable> getMotoAntennaMapTableList() {
        return this.motoAntennaMapTableList;
    }
    public void setMotoAntennaMapTableList(List<MotoAntennaMapTable> motoAntennaMapTableList) {
        this.motoAntennaMapTableList = motoAntennaMapTableList;
    }

    /**
     * Creates the list on first use if the setter left it null, then appends. Duplicates are kept
     * and are each encoded.
     */
    public void addToMotoAntennaMapTableList(MotoAntennaMapTable motoAntennaMapTable) {
        if (this.motoAntennaMapTableList == null) {
            this.motoAntennaMapTableList = new LinkedList();
        }
        this.motoAntennaMapTableList.add(motoAntennaMapTable);
    }
    public List<MotoTransitionSlopeTable> getMotoTransitionSlopeTableList() {
        return this.motoTransitionSlopeTableList;
    }
    public void setMotoTransitionSlopeTableList(List<MotoTransitionSlopeTable> motoTransitionSlopeTableList) {
        this.motoTransitionSlopeTableList = motoTransitionSlopeTableList;
    }

    public void addToMotoTransitionSlopeTableList(MotoTransitionSlopeTable motoTransitionSlopeTableList) {
        if (this.motoTransitionSlopeTableList == null) {
            this.motoTransitionSlopeTableList = new LinkedList();
        }
        this.motoTransitionSlopeTableList.add(motoTransitionSlopeTableList);
    }

    /**
     * Holds MotoTransitionSlopeTable elements; encodeBinarySpecific casts every element to that
     * type.
     */
    public List motoTransitionSlopeTableList = new LinkedList<>();
    public MotoTimeWindowSizeParams getMotoTimeWindowSizeParams() {
        return motoTimeWindowSizeParams;
    }
    public void setMotoTimeWindowSizeParams(MotoTimeWindowSizeParams motoTimeWindowSizeParams) {
        this.motoTimeWindowSizeParams = motoTimeWindowSizeParams;
    }
    public MotoTimeLimitParams getMotoTimeLimitParams() {
        return motoTimeLimitParams;
    }
    public void setMotoTimeLimitParams(MotoTimeLimitParams motoTimeLimitParams) {
        this.motoTimeLimitParams = motoTimeLimitParams;
    }
    public MotoReaderTypeParams getMotoReaderTypeParams() {
        return motoReaderTypeParams;
    }
    public void setMotoReaderTypeParams(MotoReaderTypeParams motoReaderTypeParams) {
        this.motoReaderTypeParams = motoReaderTypeParams;
    }


    @Override
    public final void a(LLRPBitList list) {
        // tlvHeaderLengthBitCount also serves as the offset of the TLV length field, which sits 16
        // bits into a header, as the readUnsignedShort calls below show.
        Integer typeId = 7, tlvTypeBitCount = 10, tlvHeaderLengthBitCount = 16;
        int k = 0, paramLength = 0;
        d = new UnsignedInteger(UnsignedIntReader.read(list, k));
        k += UnsignedInteger.length();
        e = new UnsignedInteger(UnsignedIntReader.read(list, k));
        k += UnsignedInteger.length();
        // The list is replaced, not appended to, so decoding into a reused object drops entries
        // from earlier decodes.
        this.motoAntennaMapTableList = new LinkedList();
        // This loop takes Custom TLVs with the antenna-map subtype and stops at any other
        // parameter, which is left for the slope loop and the optional blocks below.
        while (k < list.length()) {
            SignedShort signedShort = new SignedShort(BitListFieldReader.readField(k, 6, list, tlvTypeBitCount));
            // A candidate is accepted only if its header type equals Custom.TYPENUM and the
            // unsigned integer 64 bits past its start equals the antenna map subtype.
            if (!signedShort.equals(Custom.TYPENUM) || !new UnsignedInteger(UnsignedIntReader.read(list, k + 64))
                            .equals(new UnsignedInteger(MotoAntennaMapTable.PARAMETER_SUBTYPE))) {
                break;
            }
            // The TLV length field counts bytes, so it is multiplied by 8 to get bits. For
            // example, a length of 12 gives paramLength 96, the nested table gets the 96 bits from
            // k, and k then moves 96 bits on.
            paramLength = (new UnsignedShort(BitListFieldReader.readField(k, tlvHeaderLengthBitCount, list,
                            tlvHeaderLengthBitCount))).toShort() * 8;
            // Rejecting a zero or negative length keeps k moving, so the loop cannot spin on one
            // header. Rejecting an overlong length keeps the sub-list inside the input: for a
            // 200-bit list with k = 64, only lengths up to 136 bits pass.
            checkParamLength(list, k, paramLength);
            this.motoAntennaMapTableList.add(new MotoAntennaMapTable(list.subList(Integer.valueOf(k),
                            Integer.valueOf(paramLength))));
            k += paramLength;
        }

        // Slope tables must follow the antenna map tables directly. This loop starts where the
        // first loop stopped and uses the same acceptance test with the slope subtype.
        this.motoTransitionSlopeTableList = new LinkedList();
        while (k < list.length()) {
            SignedShort signedShort = new SignedShort(BitListFieldReader.readField(k, 6, list, tlvTypeBitCount));
            if (!signedShort.equals(Custom.TYPENUM) || !new UnsignedInteger(UnsignedIntReader.read(list, k + 64))
                            .equals(new UnsignedInteger(MotoTransitionSlopeTable.PARAMETER_SUBTYPE))) {
                break;
            }
            paramLength = (new UnsignedShort(BitListFieldReader.readField(k, tlvHeaderLengthBitCount, list,
                            tlvHeaderLengthBitCount))).toShort() * 8;
            checkParamLength(list, k, paramLength);
            this.motoTransitionSlopeTableList.add(new MotoTransitionSlopeTable(list.subList(Integer.valueOf(k),
                            Integer.valueOf(paramLength))));
            k += paramLength;
        }

        // Each optional block reads one header at k. A set first bit means the LLRP TV form, with
        // a 7-bit type and no length field. Otherwise it is the TLV form, whose byte length is
        // read 16 bits in and converted to bits.
        if (k < list.length()) {
            LLRPNumberType typeNum = null;
            if (list.get(k)) {
                typeNum = new SignedShort(BitListFieldReader.readField(k, 1, list, typeId));
            } else {
                typeNum = new SignedShort(BitListFieldReader.readField(k, 6, list, tlvTypeBitCount));
                paramLength = (new UnsignedShort(BitListFieldReader.readUnsignedShort(
                                list, k + tlvHeaderLengthBitCount))).toShort() * 8;
            }
            // This block is only entered when the type equals Custom.TYPENUM and the subtype matches.
            // The length read here is not validated by checkParamLength.
            if (typeNum.equals(Custom.TYPENUM) && new UnsignedInteger(UnsignedIntReader.read(list, k + 64))
                            .equals(new UnsignedInteger(MotoTimeWindowSizeParams.PARAMETER_SUBTYPE))) {
                // The TV form carried no length, so the target class's static length() supplies
                // it.
                if (list.get(k)) {
                    paramLength = MotoTimeWindowSizeParams.length();
                }
                this.motoTimeWindowSizeParams = new MotoTimeWindowSizeParams(list.subList(Integer.valueOf(k),
                                Integer.valueOf(paramLength)));
                // k moves only when a parameter was consumed, so a missing time window leaves the
                // same position for the time limit check.
                k += paramLength;
            } else {
                motoMLTAlgorithmConfigurationLogger.info("parameter " + motoTimeWindowSizeParams + " not set");
            }
        }
        // Same header test for MotoTimeLimitParams, at whatever offset the previous block left.
        if (k < list.length()) {
            LLRPNumberType typeNum = null;
            if (list.get(k)) {
                typeNum = new SignedShort(BitListFieldReader.readField(k, 1, list, typeId));
            } else {
                typeNum = new SignedShort(BitListFieldReader.readField(k, 6, list, tlvTypeBitCount));
                paramLength = (new UnsignedShort(BitListFieldReader.readUnsignedShort(
                                list, k + tlvHeaderLengthBitCount))).toShort() * 8;
            }
            if (typeNum.equals(Custom.TYPENUM) && new UnsignedInteger(UnsignedIntReader.read(list, k + 64))
                            .equals(new UnsignedInteger(MotoTimeLimitParams.PARAMETER_SUBTYPE))) {
                if (list.get(k)) {
                    paramLength = MotoTimeLimitParams.length();
                }
                this.motoTimeLimitParams = new MotoTimeLimitParams(list.subList(Integer.valueOf(k),
                                Integer.valueOf(paramLength)));
                k += paramLength;
            } else {
                motoMLTAlgorithmConfigurationLogger.info("parameter " + motoTimeLimitParams + " not set");
            }
        }
        // This is the last optional slot; nothing is decoded after this parameter.
        if (k < list.length()) {
            LLRPNumberType typeNum = null;
            if (list.get(k)) {
                typeNum = new SignedShort(BitListFieldReader.readField(k, 1, list, typeId));
            } else {
                typeNum = new SignedShort(BitListFieldReader.readField(k, 6, list, tlvTypeBitCount));
                paramLength = (new UnsignedShort(BitListFieldReader.readUnsignedShort(
                                list, k + tlvHeaderLengthBitCount))).toShort() * 8;
            }
            if (typeNum.equals(Custom.TYPENUM) && new UnsignedInteger(UnsignedIntReader.read(list, k + 64))
                            .equals(new UnsignedInteger(MotoReaderTypeParams.PARAMETER_SUBTYPE))) {
                if (list.get(k)) {
                    paramLength = MotoReaderTypeParams.length();
                }
                this.motoReaderTypeParams = new MotoReaderTypeParams(list.subList(Integer.valueOf(k),
                                Integer.valueOf(paramLength)));
            } else {
                motoMLTAlgorithmConfigurationLogger.info("parameter " + motoReaderTypeParams + " not set");
            }
        }
    }

    /**
     * Guards both loop decoders. paramLength must be positive and fit in the bits remaining after
     * k; otherwise decoding aborts with IllegalArgumentException, which reports the length and the
     * bit position.
     */
    private static void checkParamLength(LLRPBitList list, int k, int paramLength) {
        if (paramLength <= 0 || paramLength > list.length() - k) {
            throw new IllegalArgumentException("invalid parameter length " + paramLength + " at bit " + k);
        }
    }

    @Override
    public LLRPBitList encodeBinarySpecific() {
        LLRPBitList list = new LLRPBitList();
        if (this.d == null) {
            motoMLTAlgorithmConfigurationLogger.warn(" vendorIdentifier not set");
        }
        list.append(this.d.encodeBinary());
        if (this.e == null) {
            motoMLTAlgorithmConfigurationLogger.warn(" parameterSubtype not set");
        }
        list.append(this.e.encodeBinary());
        if (this.motoAntennaMapTableList == null) {
            motoMLTAlgorithmConfigurationLogger.info(" motoAntennaMapTableList not set");
        }
        // Every antenna map table is written before any slope table, matching the two decode loops
        // in a.
        for (final Object single : motoAntennaMapTableList) {
            list.append(((MotoAntennaMapTable) single).encodeBinary());
        }
        if (this.motoTransitionSlopeTableList == null) {
            motoMLTAlgorithmConfigurationLogger.info(" motoTransitionSlopeTableList not set");
        }
        for (final Object single : motoTransitionSlopeTableList) {
            list.append(((MotoTransitionSlopeTable) single).encodeBinary());
        }
        // A null optional parameter is left out of the output rather than encoded empty. The
        // per-slot subtype checks in a then find the next present one at that position.
        if (this.motoTimeWindowSizeParams == null) {
        	motoMLTAlgorithmConfigurationLogger.info(" motoTimeWindowSizeParams not set");
        } else {
        	list.append(this.motoTimeWindowSizeParams.encodeBinary());
        }
        if (this.motoTimeLimitParams == null) {
        	motoMLTAlgorithmConfigurationLogger.info(" motoTimeLimitParams not set");
        } else {
        	list.append(this.motoTimeLimitParams.encodeBinary());
        }
        if (this.motoReaderTypeParams == null) {
        	motoMLTAlgorithmConfigurationLogger.info(" motoReaderTypeParams not set");
        } else {
        	list.append(this.motoReaderTypeParams.encodeBinary());
        }
        return list;
        }

        public MotoMLTAlgorithmConfiguration(LLRPBitList list) {
        decodeBinary(list);
        }

        public MotoMLTAlgorithmConfiguration(Custom custom) {
        // Turns a generic Custom into this type by encoding it and decoding the resulting bits.
        decodeBinary(custom.encodeBinary());
        }

        public static Integer length() {

        return 0;
        }

        @Override
        public String getName() {
        return "MotoMLTAlgorithmConfiguration";
        }

}
