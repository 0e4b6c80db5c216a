package PelraVio;

import java.io.DataInputStream;
import java.io.FileInputStream;
import java.util.Vector;

import owls2siadex.Owls2Siadex;
import owls2siadex.Predicate;

import paneles.Panel2;
import paneles.PanelInic;
import paneles.VentanaGoal;

/**
 * Holds the objects, initial facts and goal tasks of the problem being edited, and turns them into
 * problem text and back.
 */
public class GestionPelraVio{
    Vector instancias=new Vector();//Vector de Instancia 
    Vector instanciasPredicados=new Vector();//Vector de InstanciaPredicado
    Vector instanciasProcesos=new Vector();//Vector de InstanciaTask
    int cont_var_libres=0;
    String problema=" ";

    Owls2Siadex parser;

    //Componentes para crear los problemas. Se pasarán una vez se definan en el problem Editor
    Panel2 panelObjetos;
    PanelInic panelInic;
    VentanaGoal panelGoal;

    public GestionPelraVio(Owls2Siadex parser){
	this.parser=parser;
    }

    /**
     * Without a parser: only the problem text is kept, as in Visualizar.main.
     */
    public GestionPelraVio(){
    }
    
    public int getCont_var_libres(){
	return cont_var_libres;
    }

    /**
     * Must be called before CargarProblem, which hands the loaded vectors to these three panels.
     */
    public void FijaVentanas(Panel2 panelObjetos,PanelInic panelInic,VentanaGoal panelGoal){
	this.panelObjetos=panelObjetos;
	this.panelInic=panelInic;
	this.panelGoal=panelGoal;
    }

    /**
     * Each call yields a new name: var_0, var_1 and so on. Loading a problem does not reset the
     * counter.
     */
    public String GetVarLibre(){
	String var="var_"+cont_var_libres;
	cont_var_libres++;
	return var;
    }

    //******************************************************** Instancias
    public Vector GetInstancias(){
	// Returns the live vector, so the caller's changes show up here until CargarProblem replaces
	// it.
	return instancias;
    }
    public void AddInstancias(Vector nuevo){
	instancias.addAll(nuevo);
    }
    public void RemoveInstancias(int index){
	instancias.remove(index);
    }
    /**
     * Replaces the entry in place and keeps the order. The index must be below the current size.
     */
    public void ModificarInstancias(int index,Instancia modif){
	instancias.remove(index);
	instancias.add(index,modif);
    }
    public Instancia GetInstancia(int index){
	return (Instancia)instancias.elementAt(index);
    }

    //******************************************************** Instancias Predicados
    public Vector GetInstanciasPredicado(){
	return instanciasPredicados;
    }
    public void AddInstanciasPredicado(Vector nuevo){
	instanciasPredicados.addAll(nuevo);
    }
    public void RemoveInstanciasPredicado(int index){
	instanciasPredicados.remove(index);
    }
    public void ModificarInstanciasPredicado(int index,InstanciaPredicado modif){
	instanciasPredicados.remove(index);
	instanciasPredicados.add(index,modif);
    }
    public InstanciaPredicado GetInstanciaPredicado(int index){
	return (InstanciaPredicado)instanciasPredicados.elementAt(index);
    }

    //******************************************************** Instancias Procesos
    public Vector GetInstanciasProcesos(){
	return instanciasProcesos;
    }
    public void AddInstanciasProcesos(Vector nuevo){
	instanciasProcesos.addAll(nuevo);
    }
    public void RemoveInstanciasProcesos(int index){
	instanciasProcesos.remove(index);
    }
    public void ModificarInstanciasProceso(int index,InstanciaTask modif){
	instanciasProcesos.remove(index);
	instanciasProcesos.add(index,modif);
    }
    public InstanciaTask GetInstanciaProceso(int index){
	return (InstanciaTask)instanciasProcesos.elementAt(index);
    }
    
    
    /**
     * Builds the text into problema, read back with GetProblem. Example: "(define (problem p1)
     * (:domain d1)\n(:objects\nobj1 - Clase\n)\n(:init \n( on a b
     * )\n)\n(:tasks-goal\n:tasks(\n(move a b )\n)\n)\n)\n". CargarProblem depends on this exact
     * spacing.
     */
    public void GenerarProblem(String nomDomain,String nomProblem){
	InstanciaTask ins;
	InstanciaPredicado insp;
	Instancia inst;
	problema="(define (problem "+nomProblem+") (:domain "+nomDomain+")\n";
	problema=problema+"(:objects\n";

	//Pasar las instancias a un formato comprensible
	for(int cont=0;cont<instancias.size();cont++){
	     inst=(Instancia)instancias.elementAt(cont);
	     problema=problema+inst.GetNombre()+" - "+inst.GetClase()+"\n";
	}//for
	problema=problema+")\n";

	//estado inicial
	problema=problema+"(:init \n";
	for(int j=0;j<instanciasPredicados.size();j++){
	    insp=(InstanciaPredicado)instanciasPredicados.elementAt(j);
	    problema=problema+"( "+insp.GetPredicate().GetName();
	    // Every slot is looked at and only the bound ones are written; " " marks a free one.
	    for(int k=0;k<insp.GetPredicate().GetNumArg();k++){
		if(insp.GetBindingAt(k).compareTo(" ")!=0)
		problema=problema+" "+insp.GetBindingAt(k);
	    }
	    problema=problema+" )\n";
	}//for
	problema=problema+")\n";

	//goal
	problema=problema+"(:tasks-goal\n";
	problema=problema+":tasks(\n";
	for(int j=0;j<instanciasProcesos.size();j++){
	   ins=(InstanciaTask)instanciasProcesos.elementAt(j);
	   problema=problema+"("+ins.GetName();
	   for(int k=0;k<ins.GetProcess().GetInputSize();k++){
	       if(ins.GetInputAt(k).compareTo(" ")!=0)
	       problema=problema+" "+ins.GetInputAt(k);
	   }//for
	   for(int k=0;k<ins.GetProcess().GetOutputSize();k++){
	       if(ins.GetOutputAt(k).compareTo(" ")!=0)
	       problema=problema+" "+ins.GetOutputAt(k);
	   }//for
	   problema=problema+" )\n";
	}//for
	// Closes :tasks(, then :tasks-goal, then define.
	problema=problema+")\n";
	problema=problema+")\n";	
	problema=problema+")\n";
    }
    

    public String GetProblem(){
	return problema;
    }

    public void SetProblem(String nuevo){
	problema=nuevo;
    }

    /**
     * Reads a file in the exact layout GenerarProblem writes, using fixed byte skips, and returns
     * the problem name. Names and arguments must contain no spaces, because a space ends each
     * token.
     */
    public String CargarProblem(String nomfichero){
	char c;
	String nomproblema="";
	owls2siadex.Process proceso;
	Predicate predicado;
	InstanciaPredicado instPredicado;
	InstanciaTask instTask;
	Vector procesos=parser.GetProcess();
	DataInputStream ent=null;
	// The vectors are replaced rather than cleared, so vectors handed out earlier keep their old
	// contents.
	try{
	    //Limpiar los vectores
	    instancias=new Vector();//Vector de Instancia 
	    instanciasPredicados=new Vector();//Vector de InstanciaPredicado
	    instanciasProcesos=new Vector();//Vector de InstanciaTask
	    problema="";
	    

	    FileInputStream ente=new FileInputStream(nomfichero);
	    ent=new DataInputStream(ente);

	    //leo la linea (define (problem ez1)
	    ent.skipBytes(17);
	    //leo el nombre del problem
	    nomproblema="";
	    // Reads up to the ')' after the name. The 17 bytes skipped before it are "(define (problem
	    // ".
	    do{
		c=(char)ent.readByte();
		if(c!=')'){
		    nomproblema=nomproblema+c;
		}
	    }while(c!=')');

	    //leo la linea (:domain java1.4.x-domain)
	    ent.skipBytes(9);
	    
	    //Leer instancias
	    String nominstancia="";
	    String nomclase="";
	    // These two loops consume the rest of the domain line and the "(:objects" line, so the
	    // skip above only has to stay within that line.
	    do{
		c=(char)ent.readByte();
	    }while(c!='\n');
	    do{
		c=(char)ent.readByte();
	    }while(c!='\n');

	    // The first character of each object name is read before the loop, and the name starts
	    // with it. A ')' there ends an empty objects section.
	    c=(char)ent.readByte();
	    while(c!=')'){
		nominstancia=""+c;
		
		do{
		    c=(char)ent.readByte();
		    if(c!=' '){
			nominstancia=nominstancia+c;
		    }
		}while(c!=' ');
	       
		//leo el -
		c=(char)ent.readByte();

		//leo el espacio en blanco
		c=(char)ent.readByte();

		nomclase="";
		do{
		    c=(char)ent.readByte();
		    if(c!='\n'){
			nomclase=nomclase+c;
		    }
		}while(c!='\n');
		
		Instancia inst=new Instancia();
		inst.SetInstancia(nominstancia,nomclase);
		instancias.add(inst);

		//lee el ) de final de objetos o el comienzo de otra instancia
		c=(char)ent.readByte();
		// After each "nombre - clase" line, a ')' ends the objects section. Any other character
		// begins the next name.
		if(c==')')break;

	    }//while

	    //leo la linea (:init \n		
	    ent.skip(9);
	    // The 9 bytes skipped above are "\n(:init \n".
	    String nompredicado;
	    boolean fin=false;

	    //Leer el estado inicial
	    while(!fin){
		c=(char)ent.readByte();
		//si no se ha llegado al final del estado inicial
		if(c!=')'){
		    //leo el (
		    nompredicado="";
		    Vector argumentos=new Vector();
		    // Init lines are written as "( name args )", so this read takes the space after '('.
		    c=(char)ent.readByte();
		    do{
			//leo el nombre del predicado
			c=(char)ent.readByte();
			if(c!=' '){
			    nompredicado=nompredicado+c;
			}
		    }while(c!=' ');

		    //leo las transformaciones a clases
		    c=(char)ent.readByte();

		    while(c!=')'){
			String cadena=""+c;
			do{
			    c=(char)ent.readByte();
			    if(c!=' '){
				cadena=cadena+c;
			    }
			}while(c!=' ');
			argumentos.add(cadena);
			c=(char)ent.readByte();
		    }//while
		    //leo el espacio en blanco
		    c=(char)ent.readByte();
		    // The predicate gets exactly as many arguments as tokens were read, and all of them
		    // are filled.
		    predicado=new Predicate(nompredicado,argumentos.size());
		    instPredicado=new InstanciaPredicado(predicado);
		    for(int i=0;i<argumentos.size();i++){
			instPredicado.AddBindingAt((String)argumentos.elementAt(i),i);
		    }
		    instanciasPredicados.add(instPredicado);
		}else{
		fin=true;}
	    }//while
		  

	    //leo la linea (:tasks-goal :tasks(\n      
	    ent.skip(22);
	    // The 22 bytes skipped above are "\n(:tasks-goal\n:tasks(\n".
	    fin=false;
	    //Leer el goal
	    while(!fin){
		// Goal lines have no space after '(', unlike init lines, so this read takes the '('
		// itself.
		c=(char)ent.readByte();
		//si no se ha llegado al final del goal
		if(c!=')'){
		    //leo el (
		    nompredicado="";
		    Vector argumentos=new Vector();
		    //leo el nombre del predicado
		    do{
			c=(char)ent.readByte();
			if(c!=' '){
			    nompredicado=nompredicado+c;
			}
		    }while(c!=' ');

		    //leo las transformaciones a clases
		    c=(char)ent.readByte();

		    while(c!=')'){
			String cadena=""+c;
			do{
			    c=(char)ent.readByte();
			    if(c!=' '){
				cadena=cadena+c;
			    }
			}while(c!=' ');
			argumentos.add(cadena);
			c=(char)ent.readByte();
		    }//while
			
		    //leo el espacio en blanco
		    c=(char)ent.readByte();
		    

		    //Al hacer la instancia para el goal. Buscar realmente el proceso a
		    //que pertenecen los inputs y los outputs
		    for(int i=0;i<procesos.size();i++){
			proceso=(owls2siadex.Process)procesos.elementAt(i);
			// Every process whose name equals the token gets an instance. A token that
			// matches none is dropped.
			if(proceso.GetName().compareTo(nompredicado)==0){
			    instTask=new InstanciaTask(proceso);
			    int l=0;
			    for(int h=0;h<proceso.GetInputSize();h++){
				// Tokens go to inputs first and then to outputs, the order GenerarProblem writes
				// them. Slots past the last token stay free.
				if(l<argumentos.size())
				instTask.AddInput((String)argumentos.elementAt(l),h);
				l++;
			    }
			    for(int h=0;h<proceso.GetOutputSize();h++){
				if(l<argumentos.size())
				instTask.AddOutput((String)argumentos.elementAt(l),h);
				l++;
			    }
			    instanciasProcesos.add(instTask);
			}
		    }//for
		}else{
		fin=true;}
	    }//while

	}catch(Exception e){
	    // Any failure is only printed. The vectors keep what was parsed so far, and the name read
	    // so far is returned.
	    System.out.println("Excepcion "+e);
 	}finally{
	    //Hay que notificar a todos los paneles que han habido cambios, tambien tras un fallo
	    panelObjetos.anadir_instancias(instancias);
	    panelInic.anadir_instancias(instanciasPredicados);
	    panelGoal.anadir_instancias(instanciasProcesos);
	    try{ if(ent!=null) ent.close(); }catch(Exception e){}
	}
	return nomproblema;
    }
    
   
}
