/*
 * Decodes and encodes a Custom parameter that may contain one each of
 * MotoLocationResultParameters, MotoTagReadResultParameters, MotoTransitionResultParameters and
 * MotoReaderTypeParams. a reads d and e, then walks a bit offset k through four optional slots in
 * that fixed order. In each slot it builds the nested object from a sub-list when the header type
 * and subtype agree. encodeBinarySpecific appends the present nested parameters in the same order
 * and skips null ones, so its output matches what a expects. A nested parameter placed out of that
 * order is not decoded.
 */
package org.weldalia.ltk.generated.custom.parameters;

import org.weldalia.Logger;
import org.weldalia.ltk.generated.parameters.Custom;
import org.weldalia.ltk.types.LLRPBitList;
import org.weldalia.ltk.types.LLRPNumberType;
import org.weldalia.ltk.types.SignedShort;
import org.weldalia.ltk.types.UnsignedInteger;
import org.weldalia.ltk.types.UnsignedShort;

import unnamed.BitListFieldReader;
import unnamed.UnsignedIntReader;

/**
 * 
 * Moto custom defined parameter
 * 
 *
 */
public class MotoMLTAlgorithmReport extends Custom{
    public final static Logger motoMLTAlgorithmReportLogger = Logger.getLogger(MotoMLTAlgorithmReport.class);
    public static final int PARAMETER_SUBTYPE = 910;
    public MotoLocationResultParameters motoLocationResultParameters;
    public MotoTagReadResultParameters motoTagReadResultParameters;
    public MotoTransitionResultParameters motoTransitionResultParameters;
    public MotoReaderTypeParams motoReaderTypeParams;
    public MotoMLTAlgorithmReport() {
            super();
            this.d = new UnsignedInteger(161);
            this.e = new UnsignedInteger(910);
    };

    public MotoLocationResultParameters getMotoLocationResultParameters() {
            return motoLocationResultParameters;
    }
    public void setMotoLocationResultParameters(MotoLocationResultParameters motoLocationResultParameters) {
            this.motoLocationResultParameters = motoLocationResultParameters;
    }
    public MotoTagReadResultParameters getMotoTagReadResultParameters() {
            return motoTagReadResultParameters;
    }
    public void setMotoTagReadResultParameters(MotoTagReadResultParameters motoTagReadResultParameters) {
            this.motoTagReadResultParameters = motoTagReadResultParameters;
    }
    public MotoTransitionResultParameters getMotoTransitionResultParameters() {
            return motoTransitionResultParameters;
    }
    public void setMotoTransitionResultParameters(MotoTransitionResultParameters motoTransitionResultParameters) {
            this.motoTransitionResultParameters = motoTransitionResultParameters;
    }
    public MotoReaderTypeParams getMotoReaderTypeParams() {
            return motoReaderTypeParams;
    }
    public void setMotoReaderTypeParams(MotoReaderTypeParams motoReaderTypeParams) {
            this.motoReaderTypeParams = motoReaderTypeParams;
    }



    @Override
    public final void a(LLRPBitList list) {
            // These are the values passed to BitListFieldReader for the two header forms.
            // tlvHeaderLengthBitCount is also the offset of the length field, 16 bits into a TLV
            // header.
            Integer typeId = 7, tlvTypeBitCount = 10, tlvHeaderLengthBitCount = 16;
            int k = 0, paramLength = 0;
            d = new UnsignedInteger(UnsignedIntReader.read(list, k));
                    k += UnsignedInteger.length();
            e = new UnsignedInteger(UnsignedIntReader.read(list, k));
                    k += UnsignedInteger.length();


            // The k < list.length() guards let a report with no nested parameters decode only d
            // and e. An instance built from a list then keeps all four nested fields null.
            if (k < list.length()) {
                    LLRPNumberType typeNum = null;
                    // A set first bit marks the LLRP TV form, with a 7-bit type and no length
                    // field. Otherwise the type comes from the TLV header and its byte length is
                    // multiplied by 8, so a length of 20 gives 160 bits.
                    if (list.get(k)) {
                            typeNum = new SignedShort(BitListFieldReader.readField(k, 1, list, typeId));
                    }else {
                            typeNum = new SignedShort(BitListFieldReader.readField(k, 6, list, tlvTypeBitCount));
                            paramLength = (new UnsignedShort(BitListFieldReader.readUnsignedShort(list,
                                            k + tlvHeaderLengthBitCount))).toShort()*8;
                    }
                    // Each slot takes a Custom parameter only when its subtype matches, so a
                    // missing earlier parameter leaves the later ones for their own slots.
                    if (typeNum.equals(Custom.TYPENUM) && new UnsignedInteger(UnsignedIntReader.read(list, k + 64))
                                    .equals(new UnsignedInteger(MotoLocationResultParameters.PARAMETER_SUBTYPE))) {
                            // The TV form carries no length, so the target class's static length()
                            // is used; for MotoLocationResultParameters that returns 0.
                            if (list.get(k)) {
                                    paramLength = MotoLocationResultParameters.length();
                            }
                            // The nested class receives only its own paramLength bits, starting at
                            // k, and decodes them through its LLRPBitList constructor.
                            this.motoLocationResultParameters = new MotoLocationResultParameters(list.subList(
                                            Integer.valueOf(k), Integer.valueOf(paramLength)));
                            // Advancing k by the consumed length points the next slot at the
                            // following parameter. For example, a 160-bit location result starting
                            // at k = 64 moves the tag read check to bit 224.
                            k += paramLength;
                    }else {
                            motoMLTAlgorithmReportLogger.info("parameter " + motoLocationResultParameters + " not set");
                    }
            }
            if (k < list.length()) {
                    LLRPNumberType typeNum = null;
                    if (list.get(k)) {
                            typeNum = new SignedShort(BitListFieldReader.readField(k, 1, list, typeId));
                    }else {
                            typeNum = new SignedShort(BitListFieldReader.readField(k, 6, list, tlvTypeBitCount));
                            paramLength = (new UnsignedShort(BitListFieldReader.readUnsignedShort(list,
                                            k + tlvHeaderLengthBitCount))).toShort()*8;
                    }
                    // The same header test is used for the tag read slot, at whatever k the first
                    // slot left.
                    if (typeNum.equals(Custom.TYPENUM) && new UnsignedInteger(UnsignedIntReader.read(list, k + 64))
                                    .equals(new UnsignedInteger(MotoTagReadResultParameters.PARAMETER_SUBTYPE))) {
                            if (list.get(k)) {
                                    paramLength = MotoTagReadResultParameters.length();
                            }
                            this.motoTagReadResultParameters = new MotoTagReadResultParameters(list.subList(
                                            Integer.valueOf(k), Integer.valueOf(paramLength)));
                            k += paramLength;
                    }else {
                            motoMLTAlgorithmReportLogger.info("parameter " + motoTagReadResultParameters + " not set");
                    }
            }
            if (k < list.length()) {
                    LLRPNumberType typeNum = null;
                    if (list.get(k)) {
                            typeNum = new SignedShort(BitListFieldReader.readField(k, 1, list, typeId));
                    }else {
                            typeNum = new SignedShort(BitListFieldReader.readField(k, 6, list, tlvTypeBitCount));
                            paramLength = (new UnsignedShort(BitListFieldReader.readUnsignedShort(list,
                                            k + tlvHeaderLengthBitCount))).toShort()*8;
                    }
                    // The same header test is used for the transition slot; k here reflects only
                    // the slots that matched before it.
                    if (typeNum.equals(Custom.TYPENUM) && new UnsignedInteger(UnsignedIntReader.read(list, k + 64))
                                    .equals(new UnsignedInteger(MotoTransitionResultParameters.PARAMETER_SUBTYPE))) {
                            if (list.get(k)) {
                                    paramLength = MotoTransitionResultParameters.length();
                            }
                            this.motoTransitionResultParameters = new MotoTransitionResultParameters(list.subList(
                                            Integer.valueOf(k), Integer.valueOf(paramLength)));
                            k += paramLength;
                    }else {
                            motoMLTAlgorithmReportLogger.info("parameter " + motoTransitionResultParameters + " not set");
                    }
            }
            if (k < list.length()) {
                    LLRPNumberType typeNum = null;
                    if (list.get(k)) {
                            typeNum = new SignedShort(BitListFieldReader.readField(k, 1, list, typeId));
                    }else {
                            typeNum = new SignedShort(BitListFieldReader.readField(k, 6, list, tlvTypeBitCount));
                            paramLength = (new UnsignedShort(BitListFieldReader.readUnsignedShort(list,
                                            k + tlvHeaderLengthBitCount))).toShort()*8;
                    }
                    // The reader type slot is last, so k is not advanced after it and no later
                    // bits are decoded.
                    if (typeNum.equals(Custom.TYPENUM) && new UnsignedInteger(UnsignedIntReader.read(list, k + 64))
                                    .equals(new UnsignedInteger(MotoReaderTypeParams.PARAMETER_SUBTYPE))) {
                            if (list.get(k)) {
                                    paramLength = MotoReaderTypeParams.length();
                            }
                            this.motoReaderTypeParams = new MotoReaderTypeParams(list.subList(Integer.valueOf(k),
                                            Integer.valueOf(paramLength)));
                    }else {
                            motoMLTAlgorithmReportLogger.info("parameter " + motoReaderTypeParams + " not set");
                    }
            }
    }
    @Override
    public LLRPBitList encodeBinarySpecific() {
    LLRPBitList list = new LLRPBitList();
    if (this.d == null) {
            motoMLTAlgorithmReportLogger.warn(" vendorIdentifier not set");
    }
    // d and e come first, matching the two reads at the start of a.
    list.append(this.d.encodeBinary());
    if (this.e == null) {
            motoMLTAlgorithmReportLogger.warn(" parameterSubtype not set");
    }
    list.append(this.e.encodeBinary());
    // A null nested parameter is omitted rather than encoded empty. This keeps the output in the
    // location, tag read, transition, reader type order that a reads.
    if (this.motoLocationResultParameters == null) {
            motoMLTAlgorithmReportLogger.info(" motoLocationResultParameters not set");
    }else {
            list.append(this.motoLocationResultParameters.encodeBinary());
    }
    if (this.motoTagReadResultParameters == null) {
            motoMLTAlgorithmReportLogger.info(" motoTagReadResultParameters not set");
    }else {
            list.append(this.motoTagReadResultParameters.encodeBinary());
    }
    if (this.motoTransitionResultParameters == null) {
            motoMLTAlgorithmReportLogger.info(" motoTransitionResultParameters not set");
    }else {
            list.append(this.motoTransitionResultParameters.encodeBinary());
    }
    if (this.motoReaderTypeParams == null) {
            motoMLTAlgorithmReportLogger.info(" motoReaderTypeParams not set");
    }else {
            list.append(this.motoReaderTypeParams.encodeBinary());
    }
    return list;
    }

    public MotoMLTAlgorithmReport(LLRPBitList list) {
    decodeBinary(list);
    }

    public MotoMLTAlgorithmReport(Custom custom) {
    // Turns a generic Custom into this type by encoding it and decoding the resulting bits.
    decodeBinary(custom.encodeBinary());
    }

    public static Integer length() {

    return 0;
    }

    @Override
    public String getName() {
    return "MotoMLTAlgorithmReport";
    }

}
