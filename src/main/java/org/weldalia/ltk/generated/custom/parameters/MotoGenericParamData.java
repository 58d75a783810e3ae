/*
 * Holds a nested parameter with subtype 1011 made of a numberOfBits value and a counted block of
 * data. MotoGenericCustomOpSpec recognises it by that subtype and keeps it in its param-spec list,
 * which is typed by the MotoGenericParamSpec interface this class implements. a and
 * encodeBinarySpecific handle d, e, numberOfBits and data in the same order.
 */
package org.weldalia.ltk.generated.custom.parameters;

import org.weldalia.Logger;
import org.weldalia.ltk.generated.custom.interfaces.MotoGenericParamSpec;
import org.weldalia.ltk.generated.parameters.Custom;
import org.weldalia.ltk.types.BytesToEnd_HEX;
import org.weldalia.ltk.types.LLRPBitList;
import org.weldalia.ltk.types.UnsignedInteger;
import org.weldalia.ltk.types.UnsignedShort;
import org.weldalia.ltk.types.UnsignedShortArray;

import unnamed.BitListFieldReader;
import unnamed.UnsignedIntReader;

public class MotoGenericParamData extends Custom implements MotoGenericParamSpec {
    public static final Logger logger = Logger.getLogger(MotoGenericParamData.class);
    /**
     * MotoGenericCustomOpSpec compares the subtype it reads from each nested element with this
     * constant, so changing it changes which elements that parser accepts.
     */
    public static final int PARAMETER_SUBTYPE = 1011;
    /**
     * Decoded and encoded as a plain value; the size of data comes from data's own word count, not
     * from this field.
     */
    public UnsignedShort numberOfBits;
    public BytesToEnd_HEX data;

    
    public MotoGenericParamData() {
        super();
        d = new UnsignedInteger(0xA1);
        // d and e get 0xA1 and 1011 for a parameter built to send; numberOfBits and data start
        // null.
        e = new UnsignedInteger(1011);
    }
    
    public MotoGenericParamData (LLRPBitList list){
        super();
        this.decodeBinary(list);
    }
    
    /**
     * MotoGenericCustomOpSpec passes in the Custom it cut from its own bits; this constructor
     * encodes that Custom and decodes the result as this type.
     */
    public MotoGenericParamData (Custom custom){
        super();
        this.decodeBinary(custom.encodeBinary());
    }

    @Override
    public String getName() { return "MotoGenericParamData"; }
    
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
        numberOfBits = new UnsignedShort (((BitListFieldReader.readUnsignedShort(list, Integer.valueOf(offset)))));
        offset += numberOfBits.length();
        // data: a 16-bit word count followed by that many words
        int dataLength = (UnsignedShort.length()+ ( ( new UnsignedShort (((BitListFieldReader.readUnsignedShort(list, Integer.valueOf(offset)))))).toShort() * UnsignedShortArray.length()  ));
        // data spans the count and its words; with 16-bit words, a count of 2 gives 16 + 2 * 16 =
        // 48 bits, whatever numberOfBits holds.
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
        if( numberOfBits == null) logger.warn(" numberOfBits not set");
        // numberOfBits goes out between e and data, the same position a reads it from.
        result.append( numberOfBits.encodeBinary());
        if( data == null) logger.warn(" data not set");
        result.append( data.encodeBinary());
        return result;
    }
    public UnsignedShort getNumberOfBits( ) { return numberOfBits; }

    public void setNumberOfBits( UnsignedShort numberOfBits) {
        this.numberOfBits = numberOfBits;
    }


    @Override
    public BytesToEnd_HEX getData( ) { return data; }

    @Override
    public void setData( BytesToEnd_HEX data) {
        this.data = data;
    }
}
