/*
 * Decodes and encodes a custom operation spec with subtype 1010. It holds fixed header fields,
 * three counted arrays and 64 reserved bits, followed by two variable-length lists of nested
 * parameters. a reads everything by walking one bit offset forward, so each step depends on the
 * widths computed before it. The first list takes only elements whose subtype matches
 * MotoGenericParamData or MotoGenericParamValue. The first element that matches neither starts the
 * response list, which runs to the end of the input. encodeBinarySpecific appends the same
 * sequence, so the two methods must change together.
 */
package org.weldalia.ltk.generated.custom.parameters;

import java.util.LinkedList;
import java.util.List;

import org.weldalia.Logger;
import org.weldalia.ltk.generated.custom.interfaces.MotoGenericParamSpec;
import org.weldalia.ltk.generated.parameters.Custom;
import org.weldalia.ltk.types.Bit;
import org.weldalia.ltk.types.BitList;
import org.weldalia.ltk.types.LLRPBitList;
import org.weldalia.ltk.types.SignedShort;
import org.weldalia.ltk.types.UnsignedInteger;
import org.weldalia.ltk.types.UnsignedIntegerArray;
import org.weldalia.ltk.types.UnsignedShort;
import org.weldalia.ltk.types.UnsignedShortArray;
import org.weldalia.ltk.types.UnsignedShortArray_HEX;

import unnamed.BitListFieldReader;
import unnamed.UnsignedIntReader;

public class MotoGenericCustomOpSpec extends Custom {
    public static final Logger logger = Logger.getLogger(MotoGenericCustomOpSpec.class);
    public static final int PARAMETER_SUBTYPE = 1010;
    public UnsignedShort opSpecID;
    public UnsignedInteger accessPassword;
    public Bit isSecureMode;
    /**
     * Fifteen reserved bits follow isSecureMode; decoding skips them and encoding writes this
     * list's constructed content.
     */
    public final BitList reservedBits15 = new BitList(15 ); /** reserved field */

    /**
     * reservedBitsA and reservedBitsB sit between genericData and the nested lists, and a steps
     * over both without reading them.
     */
    public final BitList reservedBitsA = new BitList(32 ); /** reserved field */

    public final BitList reservedBitsB = new BitList(32 ); /** reserved field */

    public UnsignedShortArray_HEX gen2Command;
    public UnsignedShortArray_HEX manufacturerID;
    public UnsignedIntegerArray genericData;
    /**
     * A raw list: decoding fills it with MotoGenericParamData and MotoGenericParamValue objects,
     * and encoding casts it to List<MotoGenericParamSpec>, so anything added must implement that
     * interface.
     */
    public List motoGenericParamSpecList = new LinkedList();

    /**
     * Encoding casts this to List<MotoGenericResponseSpec>, so each element must be of that type;
     * decoding adds only MotoGenericResponseSpec objects.
     */
    public List motoGenericResponseSpecList = new LinkedList();

    
    /**
     * Sets d and e to 0xA1 and 1010; the scalar and array fields stay null, while both lists start
     * empty.
     */
    public MotoGenericCustomOpSpec() {
        super();
        d = new UnsignedInteger(0xA1);
        e = new UnsignedInteger(1010);
    }
    
    public MotoGenericCustomOpSpec (LLRPBitList list){
        super();
        this.decodeBinary(list);
    }
    
    public MotoGenericCustomOpSpec (Custom custom){
        super();
        this.decodeBinary(custom.encodeBinary());
    }

    @Override
    public String getName() { return "MotoGenericCustomOpSpec"; }
    
     /** {@inheritDoc} */
    @Override
    public final void a(LLRPBitList list) {
        // Every read below takes its position from offset, so the sections cannot be reordered
        // without breaking all later fields.
        int offset = 0;
        // Vendor Identifier
        d= new UnsignedInteger (((UnsignedIntReader.read(list, Integer.valueOf(offset)))));
        offset += d.length();
        // Parameter Subtype
        e= new UnsignedInteger (((UnsignedIntReader.read(list, Integer.valueOf(offset)))));
        offset += e.length();
        opSpecID = new UnsignedShort (((BitListFieldReader.readUnsignedShort(list, Integer.valueOf(offset)))));
        offset += opSpecID.length();
        
        accessPassword = new UnsignedInteger (((UnsignedIntReader.read(list, Integer.valueOf(offset)))));
        offset += accessPassword.length();
        
        isSecureMode = new Bit( (BitListFieldReader.readBit(list, Integer.valueOf(offset) )));
        offset += isSecureMode.length();
        
        // Skips the fifteen reserved bits without reading them.
        offset += reservedBits15.length();
        // Each array is read as a 16-bit element count followed by that many elements.
        UnsignedShort count = new UnsignedShort (((BitListFieldReader.readUnsignedShort(list, Integer.valueOf(offset)))));
        // The sublist starts at the count itself, so the array type gets the count plus its
        // elements; for example, a count of 3 with a 16-bit count and elements of the same width
        // gives 16 + 3 * 16 = 64 bits.
        int arrayLength = count.length() + count.toShort() * count.length();
        gen2Command = new UnsignedShortArray_HEX(list.subList(Integer.valueOf(offset), Integer.valueOf(arrayLength)));
        offset += arrayLength;
        count = new UnsignedShort (((BitListFieldReader.readUnsignedShort(list, Integer.valueOf(offset)))));
        arrayLength = count.length() + count.toShort() * count.length();
        manufacturerID = new UnsignedShortArray_HEX(list.subList(Integer.valueOf(offset), Integer.valueOf(arrayLength)));
        offset += arrayLength;
        count = new UnsignedShort (((BitListFieldReader.readUnsignedShort(list, Integer.valueOf(offset)))));
        // genericData multiplies by UnsignedInteger.length() rather than the count's width; with
        // 32-bit elements, a count of 2 spans 16 + 2 * 32 = 80 bits.
        arrayLength = count.length() + count.toShort() * UnsignedInteger.length();
        genericData = new UnsignedIntegerArray(list.subList(Integer.valueOf(offset), Integer.valueOf(arrayLength)));
        offset += arrayLength;
        // Steps over reservedBitsA and then reservedBitsB; their bits are never read.
        offset += reservedBitsA.length();
        offset += reservedBitsB.length();
        // FIELD motoGenericParamSpecList
        motoGenericParamSpecList = new LinkedList();
        // Takes nested param data and param value parameters by their subtype, advancing offset by
        // each one's length; the first other parameter is left for the response loop.
        while (offset < list.length()) {
            // SubType
            SignedShort subType = new SignedShort ((BitListFieldReader.readField(offset,6,list,10)));
            // Length in bytes
            UnsignedShort length = new UnsignedShort ((BitListFieldReader.readField(offset,16,list,16)));
            // The header's byte length decides how far offset moves once this element is accepted.
            int slength = length.toShort();
            // Length in bits
            int llength = slength *8;
            // The wrapper covers the whole element, llength bits from offset; for example, a
            // length field of 20 bytes gives 160 bits.
            Custom element = new Custom(list.subList(Integer.valueOf(offset), Integer.valueOf(llength)));
            Custom candidate = new Custom(list.subList(Integer.valueOf(offset), Integer.valueOf(llength)));
            // The element's own subtype is read 64 bits into it; only elements of type
            // Custom.TYPENUM with one of the two param-spec subtypes join the list.
            UnsignedInteger elementSubtype = new UnsignedInteger(UnsignedIntReader.read(list, Integer.valueOf(offset + 64)));
            if (subType.equals(Custom.TYPENUM) && elementSubtype.equals(new UnsignedInteger(MotoGenericParamData.PARAMETER_SUBTYPE))) {
                motoGenericParamSpecList.add(new MotoGenericParamData(element));
            } else if (subType.equals(Custom.TYPENUM) && elementSubtype.equals(new UnsignedInteger(MotoGenericParamValue.PARAMETER_SUBTYPE))) {
                motoGenericParamSpecList.add(new MotoGenericParamValue(element));
            } else {
                // break leaves offset at the start of the element that did not match, so the
                // response loop below decodes it.
                break;
            }
            // offset moves past an element only after it has been added.
            offset += llength;
        }
        if (motoGenericParamSpecList.isEmpty()) {
            // The list is required, but an empty one only produces a warning; decoding still goes
            // on to the responses.
            logger.warn("no parameter for motoGenericParamSpecList but List is not optional");
        }
        
        // FIELD motoGenericResponseSpecList
        motoGenericResponseSpecList = new LinkedList();
        // Everything left after the param specs is read as response specs, one per header length,
        // until offset reaches list.length().
        while (offset < list.length()) {
            // SubType
            SignedShort subType = new SignedShort ((BitListFieldReader.readField(offset,6,list,10)));
            // Length in bytes
            UnsignedShort length = new UnsignedShort ((BitListFieldReader.readField(offset,16,list,16)));
            int slength = length.toShort();
            // Length in bits
            int llength = slength *8;
            // A zero length would leave offset where it is and decode the same element forever, so
            // the loop stops and keeps what it has.
            if (llength <= 0) {
                logger.warn("invalid length for motoGenericResponseSpecList element");
                break;
            }
            MotoGenericResponseSpec element = new MotoGenericResponseSpec (list.subList(Integer.valueOf(offset), Integer.valueOf(llength)));
            motoGenericResponseSpecList.add(element);
            offset += llength;
        }
    }

    public static Integer length() {
            return 0;
    }
    @Override
    public LLRPBitList encodeBinarySpecific() {
        // Writes the fields in decode order, with the reserved lists going out as constructed.
        LLRPBitList result = new LLRPBitList();
        if( d == null) logger.warn(" vendorIdentifier not set");
        result.append( d.encodeBinary());
        if( e == null) logger.warn(" parameterSubtype not set");
        result.append( e.encodeBinary());
        if( opSpecID == null) logger.warn(" opSpecID not set");
        result.append( opSpecID.encodeBinary());
        if( accessPassword == null) logger.warn(" accessPassword not set");
        result.append( accessPassword.encodeBinary());
        if( isSecureMode == null) logger.warn(" isSecureMode not set");
        result.append( isSecureMode.encodeBinary());
        result.append(reservedBits15.encodeBinary());
        if( gen2Command == null) logger.warn(" gen2Command not set");
        result.append( gen2Command.encodeBinary());
        if( manufacturerID == null) logger.warn(" manufacturerID not set");
        result.append( manufacturerID.encodeBinary());
        if( genericData == null) logger.warn(" genericData not set");
        result.append( genericData.encodeBinary());
        result.append(reservedBitsA.encodeBinary());
        result.append(reservedBitsB.encodeBinary());
        if( motoGenericParamSpecList == null) logger.info(" motoGenericParamSpecList not set");
        // Each nested element appends its whole encodeBinary output, so the nested lengths come
        // from the elements themselves.
        for ( MotoGenericParamSpec anon:(List<MotoGenericParamSpec>) motoGenericParamSpecList) {
            result.append(anon.encodeBinary());
        }
        if( motoGenericResponseSpecList == null) logger.info(" motoGenericResponseSpecList not set");
        for ( MotoGenericResponseSpec anon:(List<MotoGenericResponseSpec>) motoGenericResponseSpecList) {
            result.append(anon.encodeBinary());
        }
        return result;
    }
    public UnsignedShort getOpSpecID( ) { return opSpecID; }

    public void setOpSpecID( UnsignedShort opSpecID) {
        this.opSpecID = opSpecID;
    }

    public UnsignedInteger getAccessPassword( ) { return accessPassword; }

    public void setAccessPassword( UnsignedInteger accessPassword) {
        this.accessPassword = accessPassword;
    }

    public Bit getIsSecureMode( ) { return isSecureMode; }

    public void setIsSecureMode( Bit isSecureMode) {
        this.isSecureMode = isSecureMode;
    }

    public UnsignedShortArray_HEX getGen2Command( ) { return gen2Command; }

    public void setGen2Command( UnsignedShortArray_HEX gen2Command) {
        this.gen2Command = gen2Command;
    }

    public UnsignedShortArray_HEX getManufacturerID( ) { return manufacturerID; }

    public void setManufacturerID( UnsignedShortArray_HEX manufacturerID) {
        this.manufacturerID = manufacturerID;
    }

    public UnsignedIntegerArray getGenericData( ) { return genericData; }

    public void setGenericData( UnsignedIntegerArray genericData) {
        this.genericData = genericData;
    }

    public List<MotoGenericParamSpec> getMotoGenericParamSpecList( ) { return motoGenericParamSpecList; }

    /**
     * Creates the list first if a setter left it null, so adding after
     * setMotoGenericParamSpecList(null) still works.
     */
    public void addToMotoGenericParamSpecList(MotoGenericParamSpec value){
        if (this.motoGenericParamSpecList == null) {
           this.motoGenericParamSpecList= new LinkedList();
        }
        this.motoGenericParamSpecList.add(value);
    }

    /**
     * Stores the given list itself, so later changes to it appear in the next encode.
     */
    public void setMotoGenericParamSpecList( List<MotoGenericParamSpec> motoGenericParamSpecList) {
        this.motoGenericParamSpecList = motoGenericParamSpecList;
    }

    public List<MotoGenericResponseSpec> getMotoGenericResponseSpecList( ) { return motoGenericResponseSpecList; }

    /**
     * Like the param-spec adder, this recreates the list when it is null before adding.
     */
    public void addToMotoGenericResponseSpecList(MotoGenericResponseSpec value){
        if (this.motoGenericResponseSpecList == null) {
           this.motoGenericResponseSpecList= new LinkedList();
        }
        this.motoGenericResponseSpecList.add(value);
    }

    public void setMotoGenericResponseSpecList( List<MotoGenericResponseSpec> motoGenericResponseSpecList) {
        this.motoGenericResponseSpecList = motoGenericResponseSpecList;
    }
}
