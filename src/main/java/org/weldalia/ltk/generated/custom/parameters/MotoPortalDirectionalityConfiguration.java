/*
 * Holds a vendor custom parameter with subtype 505 and converts it to and from an LLRPBitList. The
 * parameter is made of a mode, a list of source parameters and an optional mode control parameter.
 * encodeBinarySpecific writes the vendor identifier, the subtype, the mode, each source in list
 * order and then the control parameter if it is set. decodeBinarySpecific reads the same order
 * back, collecting consecutive source parameters until it meets some other parameter, and takes
 * any bits left after that as the control parameter. Every constructor creates the source list,
 * each decode replaces it, and the getters hand out the live field references.
 */
package org.weldalia.ltk.generated.custom.parameters;

import java.util.LinkedList;
import java.util.List;

import org.weldalia.Logger;
import org.weldalia.ltk.generated.custom.enumerations.MotoPortalDirectionalityMode;
import org.weldalia.ltk.generated.custom.interfaces.ModeControlParameter;
import org.weldalia.ltk.generated.parameters.Custom;
import org.weldalia.ltk.types.LLRPBitList;
import org.weldalia.ltk.types.LLRPNumberType;
import org.weldalia.ltk.types.SignedShort;
import org.weldalia.ltk.types.UnsignedInteger;
import org.weldalia.ltk.types.UnsignedShort;

import unnamed.BitListFieldReader;
import unnamed.UnsignedIntReader;

@SuppressWarnings("unused")
public class MotoPortalDirectionalityConfiguration extends Custom  {


        // Parameter fields
    public MotoPortalDirectionalityMode mode;
    public ModeControlParameter modeControlParameter;
    /**
     * Raw list meant to hold MotoPortalDirectionalitySource elements; the cast in the encoder and
     * the typed getter and setter assume nothing else is put in it.
     */
    public List motoPortalDirectionalitySourceList;
    
    /**
	 * subtype identification number.
	 */
    public final static int PARAMETER_SUBTYPE = 505;
    public static final Logger logger = Logger.getLogger(MotoPortalDirectionalityConfiguration.class);

	/**
	 * constructor.
	 */

    public MotoPortalDirectionalityConfiguration(){
				super();
				motoPortalDirectionalitySourceList = new LinkedList();
						// Presets the vendor and subtype words that lead the encoded body, so a
						// default-built object needs only its own fields set before encoding.
						vendorIdentifier = new UnsignedInteger(161);
				parameterSubtype = new UnsignedInteger(PARAMETER_SUBTYPE); 

    }


    /**
     * Recreates the list when a setter has left it null, then appends, so sources are encoded in
     * the order they are added.
     */
    public void addToMotoPortalDirectionalitySourceList(MotoPortalDirectionalitySource v){
        if (motoPortalDirectionalitySourceList == null) {
                motoPortalDirectionalitySourceList = new LinkedList();
        }
        motoPortalDirectionalitySourceList.add(v);
    }
    

			   /**
			    * constructor from binarydecoder.
			    *
			    * @param binary the binary string to be decoded.
			    */
			    public MotoPortalDirectionalityConfiguration(LLRPBitList binary) {
						// The list exists before decoding starts, but decodeBinarySpecific builds
						// a fresh one, so after decoding the field holds only decoded sources.
						motoPortalDirectionalitySourceList = new LinkedList();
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

  		//--- Encode mode ---
		if (this.mode == null) {
			logger.warn(" mode not set");
		} 
		// The mode fills a fixed width of MotoPortalDirectionalityMode.length() bits, which is how
		// the decoder finds where the sources begin.
		result.append(this.mode.encodeBinary());

if (this.motoPortalDirectionalitySourceList == null) {
			logger.info(" motoPortalDirectionalitySourceList not set");
		} 
 		 // Each source encodes as a complete nested parameter with its own header, which lets the
 		 // decoder walk the sources by their length fields.
 		 for (MotoPortalDirectionalitySource val : (List<MotoPortalDirectionalitySource>) motoPortalDirectionalitySourceList) { 
 		 	result.append(val.encodeBinary()); 
 		 } 
if (this.modeControlParameter != null) {
			logger.info(" modeControlParameter not set");
			// The control parameter is written last and only when present, matching the decoder,
			// which looks for it only after the run of sources.
			result.append(this.modeControlParameter.encodeBinary());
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
			int fieldLen;
						// Offsets are bit positions: the vendor identifier starts at 0 and the
						// subtype follows it, each UnsignedInteger.length() bits wide.
						vendorIdentifier = new UnsignedInteger(UnsignedIntReader.readUnsignedInt(binary, 0));
				 i += UnsignedInteger.length();
   					parameterSubtype = new UnsignedInteger(UnsignedIntReader.readUnsignedInt(binary, i));
				 i += UnsignedInteger.length();
				 	 
           	 fieldLen = MotoPortalDirectionalityMode.length();
         mode=new MotoPortalDirectionalityMode(binary.subList(i, fieldLen));
           i = i + fieldLen;
// Decoding discards any list already held, so sources set before decoding are not kept.
motoPortalDirectionalitySourceList = new LinkedList();
	// Custom TLVs carrying the source subtype are taken as sources; the loop stops at any other
	// parameter so that a trailing control parameter reaches the following block.
	while ( (i < binary.length() )) {
    LLRPBitList  tBin;
    	// read the parameter type
        SignedShort t = new SignedShort(BitListFieldReader.readSignedShortBits(i, 6, binary, 10));

		// read n-bit field value/message/parameter from the input-stream.
        int tLength = 0;
        // The 16-bit length field counts bytes of the whole nested parameter, header included; a
        // value of 12 gives tLength 96 bits. A zero length, or one running past the end of the
        // input, throws IllegalArgumentException before any sublist is taken.
        tLength =  (new UnsignedShort(binary.subList(i + 16, 16))).toShort() * 8;
        if (tLength <= 0 || tLength > binary.length() - i) {
            throw new IllegalArgumentException("invalid parameter length " + tLength);
        }
        // The word at i+64 lies past the nested type, length and vendor fields, so this compares
        // the nested subtype with the source subtype. A non-custom type or any other subtype ends
        // the run without consuming bits, leaving i on that parameter.
        if (!t.equals(Custom.TYPENUM) || !new UnsignedInteger(UnsignedIntReader.readUnsignedInt(binary, i + 64))
                .equals(new UnsignedInteger(MotoPortalDirectionalitySource.PARAMETER_SUBTYPE))) {
            break;
        }
       	tBin = binary.subList(i, tLength);
        // Advancing by the full nested length puts i on the next parameter header.
        i = i + tLength;
 		 motoPortalDirectionalitySourceList.add(new MotoPortalDirectionalitySource(tBin));
	}	
// Bits left after the sources are taken as the mode control parameter; when none remain, the field
// is left untouched.
if (i < binary.length()) {	
	 LLRPBitList modeControlParameterBinary;
LLRPNumberType type;
int parameterLength = 0;

	// A set first bit marks a TV-encoded parameter with a 7-bit type and no length field.
	// Otherwise the TLV header gives a 10-bit type at i+6 and a byte count at i+16.
	if (binary.get(i)) {
		type = new SignedShort(binary.subList(i + 1, 7));

	} else {
        type = new SignedShort(BitListFieldReader.readSignedShortBits(i, 6, binary, 10));
        int fieldSize = new UnsignedShort(BitListFieldReader.readUnsignedShortBits(binary, i+16)).toShort();
        parameterLength = fieldSize * 8;
	}

	if (binary.get(i)) {
	    // A TV parameter carries no length, so its width comes from the fixed length() of
	    // MotoPortalDirectionalityAIMControlParameter.
	    parameterLength = MotoPortalDirectionalityAIMControlParameter.length();
	}


	// Any custom-typed parameter here is decoded as MotoPortalDirectionalityAIMControlParameter
	// without checking its subtype. Any other type is only logged and leaves the field unset.
	if (type.equals(Custom.TYPENUM)) {
		if (binary.get(i)) {
			modeControlParameterBinary = binary.subList(i, MotoPortalDirectionalityAIMControlParameter.length());
		} else {
			modeControlParameterBinary = binary.subList(i, parameterLength);
		}

		this.modeControlParameter =  new MotoPortalDirectionalityAIMControlParameter(modeControlParameterBinary);
	} else {
		logger.warn("no parameter for modeControlParameter but it is not optional");
	}
}


  }


public MotoPortalDirectionalityMode getMode()
{
  return this.mode;
}

public ModeControlParameter getModeControlParameter()
{
  return this.modeControlParameter;
}

public List<MotoPortalDirectionalitySource> getMotoPortalDirectionalitySourceList()
{
  // Returns the live list, so changes a caller makes alter what the next encode writes.
  return this.motoPortalDirectionalitySourceList;
}

@Override
public String getName() { 
	return "MotoPortalDirectionalityConfiguration";
}

public void setMode(MotoPortalDirectionalityMode mode) {
                this.mode = mode;
}

public void setModeControlParameter(ModeControlParameter v) {
                this.modeControlParameter = v;
}

public void setMotoPortalDirectionalitySourceList(List<MotoPortalDirectionalitySource> list) {
                // Stores the caller's list itself. If it is null, the next
                // addToMotoPortalDirectionalitySourceList call creates a new list.
                this.motoPortalDirectionalitySourceList = list;
}

			   /**
			    * constructor from a Custom parameter.
			    *
			    * @param custom the Custom parameter to be decoded.
			    */
			    public MotoPortalDirectionalityConfiguration(Custom custom) {
						motoPortalDirectionalitySourceList = new LinkedList();
	   // Re-encodes the generic Custom parameter and decodes those bits as this type, so every
	   // field comes from the Custom's encoded form.
	   decodeBinary(custom.encodeBinary());
			    }
}
