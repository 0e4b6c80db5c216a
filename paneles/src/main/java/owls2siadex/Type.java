package owls2siadex;

/**
 * A type of the domain: one per class of the knowledge base that is neither a system class nor an
 * OWL-S class.
 */
public class Type{
    String clase;

    public Type(String clase){
	this.clase=clase;
    }

    public String GetClass(){
	return clase;
    }
}
