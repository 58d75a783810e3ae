/*
 * Holds a vendor custom parameter with subtype 272 made of an UnsignedShort source identifier
 * followed by a sequence of MotoPortalDirectionalityAntenna parameters, and converts it to and
 * from an LLRPBitList. The encoder writes the vendor identifier, the subtype, sourceID and each
 * antenna in list order. The decoder reads the fixed fields and then splits the remaining bits
 * into nested parameters by their length fields. MotoPortalDirectionalityConfiguration picks out
 * nested parameters with this subtype and decodes them through the bit-list constructor here.
 */
package org.weldalia.ltk.generated.custom.parameters;

import java.util.LinkedList;
import java.util.List;

import org.weldalia.Logger;
import org.weldalia.ltk.generated.parameters.Custom;
import org.weldalia.ltk.types.LLRPBitList;
import org.weldalia.ltk.types.SignedShort;
import org.weldalia.ltk.types.UnsignedInteger;
import org.weldalia.ltk.types.UnsignedShort;

import unnamed.BitListFieldReader;
import unnamed.UnsignedIntReader;

@SuppressWarnings("unused")
public class MotoPortalDirectionalitySource extends Custom  {


        // Parameter fields
    public UnsignedShort sourceID;
    /**
     * Raw list meant to hold MotoPortalDirectionalityAntenna elements, as the cast in the encoder
     * and the typed getter and setter assume.
     */
    public List motoPortalDirectionalityAntennaList;
    
    /**
	 * subtype identification number.
	 */
    public final static int PARAMETER_SUBTYPE = 272;
    public static final Logger logger = Logger.getLogger(MotoPortalDirectionalitySource.class);

	/**
	 * constructor.
	 */

    public MotoPortalDirectionalitySource(){
				super();
				motoPortalDirectionalityAntennaList = new LinkedList();
						vendorIdentifier = new UnsignedInteger(161);
				parameterSubtype = new UnsignedInteger(PARAMETER_SUBTYPE); 

    }


    /**
     * Recreates the list when a setter left it null, so antennas can always be appended and are
     * encoded in insertion order.
     */
    public void addToMotoPortalDirectionalityAntennaList(MotoPortalDirectionalityAntenna v){
        if (motoPortalDirectionalityAntennaList == null) {
                motoPortalDirectionalityAntennaList = new LinkedList();
        }
        motoPortalDirectionalityAntennaList.add(v);
    }
    

			   /**
			    * constructor from binarydecoder.
			    *
			    * @param binary the binary string to be decoded.
			    */
			    public MotoPortalDirectionalitySource(LLRPBitList binary) {
						motoPortalDirectionalityAntennaList = new LinkedList();
	   decodeBinary(binary);
			    }
			  	/**
			     * encoder.
			     *
			     * @return the LLRPBitList with the binary encoded Object.
			     */
	    @Override
	    public LLRPBitList encodeBinarySpecific() {
	        LLRPBitList result = new LLRPBitList();
  		//--- Encode vendorIdentifier ---
		if (vendorIdentifier == null) {
			logger.warn(" vendorIdentifier not set");
		} 
		result.append(vendorIdentifier.encodeBinary());

  		//--- Encode parameterSubtype ---
		if (parameterSubtype == null) {
			logger.warn(" parameterSubtype not set");
		} 
		result.append(parameterSubtype.encodeBinary());

  		//--- Encode sourceID ---
		if (this.sourceID == null) {
			logger.warn(" sourceID not set");
		} 
		// sourceID sits between the subtype and the antennas; the decoder depends on this order to
		// know where the antenna run starts.
		result.append(this.sourceID.encodeBinary());

if (this.motoPortalDirectionalityAntennaList == null) {
			logger.info(" motoPortalDirectionalityAntennaList not set");
		} 
 		 for (MotoPortalDirectionalityAntenna val : (List<MotoPortalDirectionalityAntenna>) motoPortalDirectionalityAntennaList) { 
 		 	result.append(val.encodeBinary()); 
 		 } 

	return result;
    }
    
	/**
   * get length.
   *
   * @return the length of the LLRPBitList
   */
    public static Integer length (){
          	return 0;
    }

@Override
public final void decodeBinarySpecific(LLRPBitList binary) {

			int i = 0;
						vendorIdentifier = new UnsignedInteger(UnsignedIntReader.readUnsignedInt(binary, 0));
				 i += UnsignedInteger.length();
   					parameterSubtype = new UnsignedInteger(UnsignedIntReader.readUnsignedInt(binary, i));
				 i += UnsignedInteger.length();
 					 // The antenna parameters begin after two UnsignedInteger words and one
 					 // UnsignedShort; with 32- and 16-bit widths that is bit 80.
 					 sourceID = new UnsignedShort(BitListFieldReader.readUnsignedShortBits(binary, i));
				 i += UnsignedShort.length();
// Decoding replaces any list held before, so antennas added earlier are not kept.
motoPortalDirectionalityAntennaList = new LinkedList();
	while ( (i < binary.length() )) {
    LLRPBitList  tBin;
    	// read the parameter type
        SignedShort t = new SignedShort(binary.subList(i + 6, 10));

		// read n-bit field value/message/parameter from the input-stream.
        int tLength = 0;
        // The byte length times 8 gives bits: a length field of 10 means 80 bits. A zero length,
        // or one beyond the remaining input, throws IllegalArgumentException before the sublist is
        // taken.
        tLength =  (new UnsignedShort(binary.subList(i + 16, 16))).toShort() * 8;
        if (tLength <= 0 || tLength > binary.length() - i) {
            throw new IllegalArgumentException("invalid parameter length " + tLength);
        }
       	tBin = binary.subList(i, tLength);
        i = i + tLength;
 		 motoPortalDirectionalityAntennaList.add(new MotoPortalDirectionalityAntenna(tBin));
	}	
  }


public List<MotoPortalDirectionalityAntenna> getMotoPortalDirectionalityAntennaList()
{
  // Returns the live list, so a caller's additions or removals change the next encoding.
  return this.motoPortalDirectionalityAntennaList;
}

@Override
public String getName() { 
	return "MotoPortalDirectionalitySource";
}

public UnsignedShort getSourceID()
{
  return this.sourceID;
}

public void setMotoPortalDirectionalityAntennaList(List<MotoPortalDirectionalityAntenna> list) {
                this.motoPortalDirectionalityAntennaList = list;
}

public void setSourceID(UnsignedShort v) {
                this.sourceID = v;
}

			   /**
			    * constructor from a Custom parameter.
			    *
			    * @param custom the Custom parameter to be decoded.
			    */
			    public MotoPortalDirectionalitySource(Custom custom) {
						motoPortalDirectionalityAntennaList = new LinkedList();
	   // Re-encodes the Custom and decodes the result, so sourceID and the antennas are read from
	   // the Custom's encoded bits.
	   decodeBinary(custom.encodeBinary());
			    }
}
