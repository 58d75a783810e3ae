/*
 * Carries the outcome of a custom operation spec with subtype 1014: a fixed-width result
 * enumeration, the opSpecID it answers, and a counted block of data. a reads these in wire order
 * from a bit offset, and encodeBinarySpecific appends them in the same order. The Custom-taking
 * constructor converts a generic parameter by encoding it and decoding the bits as this type.
 */
package org.weldalia.ltk.generated.custom.parameters;

import org.weldalia.Logger;
import org.weldalia.ltk.generated.custom.enumerations.MotoOpSpecResultType;
import org.weldalia.ltk.generated.parameters.Custom;
import org.weldalia.ltk.types.BytesToEnd_HEX;
import org.weldalia.ltk.types.LLRPBitList;
import org.weldalia.ltk.types.UnsignedInteger;
import org.weldalia.ltk.types.UnsignedShort;
import org.weldalia.ltk.types.UnsignedShortArray;

import unnamed.BitListFieldReader;
import unnamed.UnsignedIntReader;

public class MotoGenericCustomOpSpecResult extends Custom {
    public static final Logger logger = Logger.getLogger(MotoGenericCustomOpSpecResult.class);
    public static final int PARAMETER_SUBTYPE = 1014;
    /**
     * Shares its name with the local bit list in encodeBinarySpecific, which is why that method
     * refers to the field as this.result.
     */
    public MotoOpSpecResultType result;
    public UnsignedShort opSpecID;
    public BytesToEnd_HEX data;

    
    public MotoGenericCustomOpSpecResult() {
        super();
        // A result built for sending has d at 0xA1 and e at 1014; result, opSpecID and data must
        // be set before encoding.
        d = new UnsignedInteger(0xA1);
        e = new UnsignedInteger(1014);
    }
    
    public MotoGenericCustomOpSpecResult (LLRPBitList list){
        super();
        this.decodeBinary(list);
    }
    
    public MotoGenericCustomOpSpecResult (Custom custom){
        super();
        this.decodeBinary(custom.encodeBinary());
    }

    @Override
    public String getName() { return "MotoGenericCustomOpSpecResult"; }
    
     /** {@inheritDoc} */
    @Override
    public final void a(LLRPBitList list) {
        int offset = 0;
        // Vendor Identifier
        d= new UnsignedInteger (((UnsignedIntReader.read(list, Integer.valueOf(offset)))));
        offset += d.length();
        // Parameter Subtype
        e= new UnsignedInteger (((UnsignedIntReader.read(list, Integer.valueOf(offset)))));
        offset += e.length();
        // The enumeration's width is the static MotoOpSpecResultType.length(), so opSpecID always
        // starts that many bits after e.
        result = new MotoOpSpecResultType( list.subList(  Integer.valueOf(offset), 
        	Integer.valueOf(MotoOpSpecResultType.length())));
        offset +=MotoOpSpecResultType.length();
        opSpecID = new UnsignedShort (((BitListFieldReader.readUnsignedShort(list, Integer.valueOf(offset)))));
        offset += opSpecID.length();
        // data: a 16-bit word count followed by that many words
        int dataLength = (UnsignedShort.length()+ ( ( new UnsignedShort (((BitListFieldReader.readUnsignedShort(list, Integer.valueOf(offset)))))).toShort() * UnsignedShortArray.length()  ));
        // The sublist begins at the count, so data holds the count and its words; with 16-bit
        // words, a count of 4 spans 16 + 4 * 16 = 80 bits; offset is not advanced because nothing
        // follows.
        data = new BytesToEnd_HEX(list.subList( Integer.valueOf(offset), Integer.valueOf(dataLength)) );
    }

    public static Integer length() {
            return 0;
    }
    @Override
    public LLRPBitList encodeBinarySpecific() {
        LLRPBitList result = new LLRPBitList();
        if( d == null) logger.warn(" vendorIdentifier not set");
        result.append( d.encodeBinary());
        if( e == null) logger.warn(" parameterSubtype not set");
        result.append( e.encodeBinary());
        // this.result is the enumeration field; plain result in this method is the local list
        // being built.
        if( this.result == null) logger.warn(" result not set");
        result.append( this.result.encodeBinary());
        if( opSpecID == null) logger.warn(" opSpecID not set");
        result.append( opSpecID.encodeBinary());
        if( data == null) logger.warn(" data not set");
        result.append( data.encodeBinary());
        return result;
    }
    public MotoOpSpecResultType getResult( ) { return result; }

    public void setResult( MotoOpSpecResultType result) {
        this.result = result;
    }

    public UnsignedShort getOpSpecID( ) { return opSpecID; }

    public void setOpSpecID( UnsignedShort opSpecID) {
        this.opSpecID = opSpecID;
    }

    /**
     * Overrides the inherited accessor, so callers holding this object as a Custom get this
     * class's data field.
     */
    @Override
    public BytesToEnd_HEX getData( ) { return data; }

    @Override
    public void setData( BytesToEnd_HEX data) {
        this.data = data;
    }
}
